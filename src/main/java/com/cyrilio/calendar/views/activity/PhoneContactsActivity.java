/*
 * Shows the device contacts as a list in which one row can be checked. init gives the RecyclerView
 * a vertical layout and the lazily built adapter. It then reads the contacts provider on the io
 * scheduler and hands the list to ContactsConsumer on the main thread. The subscription is kept in
 * disposable and disposed again before a new load and in onDestroy. setListeners wires the cancel
 * and save buttons and sets the item click listener on the same adapter instance the list shows.
 */
package com.cyrilio.calendar.views.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.cyrilio.calendar.R;
import com.cyrilio.calendar.entity.Contact;
import com.dallaza.base.android.kotlin.baseadapters.BaseRecyclerAdapter;
import com.dallaza.base.android.kotlin.baseviews.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public final class PhoneContactsActivity extends BaseActivity {
    /**
     * Kotlin Lazy builds the adapter once, on the first getValue, and returns that same instance
     * afterwards. So the adapter given to the RecyclerView in init is also the one that receives
     * the item click listener in setListeners.
     */
    private final Lazy lazyAdapter = LazyKt.lazy(new ContactAdapterGetter(this));
    /**
     * The running contact-load subscription; it is null before the first load and after
     * disposeSubscription.
     */
    private Disposable disposable;
    private Contact selectedContact;
    private HashMap viewCache;

    // Accessors used by the listener and lambda classes of this package
    public static final BaseRecyclerAdapter access$getLazyAdapter(PhoneContactsActivity activity) {
        return activity.getLazyAdapter();
    }

    public static final void access$setSelectedContact$p(PhoneContactsActivity activity, Contact contact) {
        activity.selectedContact = contact;
    }

    public static final Contact access$getSelectedContact$p(PhoneContactsActivity activity) {
        return activity.selectedContact;
    }

    public static final BaseRecyclerAdapter access$createContactAdapter(PhoneContactsActivity activity) {
        return activity.createContactAdapter();
    }

    final BaseRecyclerAdapter<Contact> getLazyAdapter() {
        return (BaseRecyclerAdapter) this.lazyAdapter.getValue();
    }

    /**
     * The null check lets this run before any load exists, as init does. Clearing the field makes
     * a second call do nothing.
     */
    private final void disposeSubscription() {
        Disposable current = this.disposable;
        if (current != null) {
            current.dispose();
        }

        this.disposable = null;
    }

    private final BaseRecyclerAdapter<Contact> createContactAdapter() {
        return new BaseRecyclerAdapter<Contact>(this, null, 2, null) {
            @Override
            public int getLayoutRes(int viewType) {
                return 2131492980;
            }

            @Override
            public void bindItemView(View itemView, Contact t, int position) {
                TextView nameView = (TextView) itemView.findViewById(R.id.contact_name);
                nameView.setText(t.getName());
                CheckBox selectedBox = (CheckBox) itemView.findViewById(R.id.selected_contact);
                // The checkbox compares this row with the adapter's selected position, so at most
                // the row at that position shows checked. For example, with selected position 3,
                // rows 0 to 2 are unchecked.
                selectedBox.setChecked(this.getSelectedPosition() == position);
            }
        };
    }

    /**
     * The queries run as soon as this is called, on the calling thread, and the Single is built
     * only after the list is complete. It costs one contacts query plus one phone query per
     * contact. A null cursor gives an empty list.
     */
    private final Single<List<Contact>> loadContacts() {
        ArrayList<Contact> contacts = new ArrayList<>();
        String[] projections = new String[]{"_id", "display_name"};
        Cursor cursor = this.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, projections, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Contact contact = new Contact();
                List<String> phones = new ArrayList<>();
                String contactId = cursor.getString(cursor.getColumnIndex("_id"));
                String displayName = cursor.getString(cursor.getColumnIndex("display_name"));
                contact.setName(displayName);
                // Phone rows are filtered by contact_id. For phone rows, "data1" is the number
                // column of the contacts provider. A contact with no phone rows still gets an
                // empty list, not null.
                Cursor phoneCursor = this.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id=?", new String[]{contactId}, null);
                if (phoneCursor != null) {
                    while (phoneCursor.moveToNext()) {
                        phones.add(phoneCursor.getString(phoneCursor.getColumnIndex("data1")));
                    }

                    phoneCursor.close();
                }

                contact.setPhones(phones);
                contacts.add(contact);
            }

            cursor.close();
        }

        // The finished list goes to ContactListSource, which backs the Single returned to init.
        return Single.create(new ContactListSource(contacts));
    }

    @Override
    protected void init(Bundle savedState) {
        RecyclerView contactList = (RecyclerView) this.findView(R.id.contact_list);
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the normal order, not
        // reversed.
        contactList.setLayoutManager(new LinearLayoutManager(this, 1, false));
        contactList = (RecyclerView) this.findView(R.id.contact_list);
        contactList.setAdapter(this.getLazyAdapter());
        // Any earlier load is disposed first, so a repeated init never leaves two subscriptions
        // delivering lists.
        disposeSubscription();
        // defer postpones the loadContacts call until subscription. Combined with subscribeOn(io),
        // the provider queries run off the main thread, and results and errors arrive on the main
        // thread.
        this.disposable = Single.defer(new Callable<Single<List<Contact>>>() {
            @Override
            public Single<List<Contact>> call() {
                return loadContacts();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ContactsConsumer(this), ContactErrorLogger.INSTANCE);
    }

    @Override
    protected int getLayoutId() {
        return 2131492900;
    }

    /**
     * Looked-up views are cached by id. An id with no view stores null, and get returns null
     * again, so that lookup repeats on every call.
     */
    public View findView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(Integer.valueOf(viewId), view);
        }

        return view;
    }

    @Override
    protected void setListeners() {
        ((TextView) this.findView(R.id.cancel_select)).setOnClickListener(new PhoneContactsFinishListener(this));
        ((TextView) this.findView(R.id.save_selected)).setOnClickListener(new PhoneContactsConfirmClick(this));
        this.getLazyAdapter().setOnItemClick(new PhoneContactsItemClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here stops a load still in progress from delivering results to a destroyed
        // activity.
        this.disposeSubscription();
    }
}
