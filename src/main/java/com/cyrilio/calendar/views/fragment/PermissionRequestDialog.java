/*
 * Shows a title-less, non-cancelable dialog that lists permission groups and a message with three
 * tappable, colored link ranges. newInstance stores the list and a mode flag in the arguments, and
 * onCreateView reads them back. onStart sizes the window, and onViewCreated builds the list, the
 * message and the three button listeners, each of which receives this dialog. requestPermissions
 * merges every item's permission strings into one array and passes it with a callback to the host
 * when the host is a BaseActivity. It then dismisses the dialog in every case.
 */
package com.cyrilio.calendar.views.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrilio.calendar.R;
import com.cyrilio.calendar.adapters.PermissionAdapter;
import com.cyrilio.calendar.entity.PermissionItem;
import com.dallaza.base.android.kotlin.DialogCancelListener;
import com.dallaza.base.android.kotlin.PermissionRequestCallback;
import com.dallaza.base.android.kotlin.baseviews.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class PermissionRequestDialog extends DialogFragment {

    /**
     * The argument keys "permissions" and "inner" must match the ones read in onCreateView,
     * because the arguments are what outlive fragment recreation.
     */
    public static PermissionRequestDialog newInstance(ArrayList<PermissionItem> list, boolean innerMode) {
        PermissionRequestDialog dialog = new PermissionRequestDialog();
        Bundle args = new Bundle();
        args.putParcelableArrayList("permissions", list);
        args.putBoolean("inner", innerMode);
        dialog.setArguments(args);
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Static route into the private requestPermissions for other classes in this package.
     */
    static void access$900(PermissionRequestDialog dialog, PermissionRequestCallback callback) {
        dialog.requestPermissions(callback);
    }

    /**
     * The confirm button reports onAgree and the close button onDisapprove.
     */
    public interface PermissionCallback extends com.cyrilio.calendar.views.fragment.PermissionCallback {
        void onAgree();

        void onDisapprove();

        /**
         * The mode flag is dropped, so implementers of this sub-interface get onAgree for both
         * modes.
         */
        @Override
        default void onConfirm(boolean isSpecialMode) {
            onAgree();
        }

        /**
         * Forwards the parent interface's cancel event to onDisapprove.
         */
        @Override
        default void onCancel() {
            onDisapprove();
        }
    }

    /**
     * Starts as null and is only filled by the setters below, so it must be set before the dialog
     * is shown to have any effect.
     */
    com.cyrilio.calendar.views.fragment.PermissionCallback listener;
    PermissionRequestCallback callback;
    DialogCancelListener cancelListener;

    private View rootView;
    /**
     * Filled in onCreateView from the arguments, and stays null when the dialog has no argument
     * bundle.
     */
    List<PermissionItem> permissions;
    boolean innerMode;

    /**
     * Each of these is looked up once in onViewCreated from the inflated root view.
     */
    private TextView titleView, messageView, confirmButton, settingsButton, detailButton;
    private ImageView closeButton;
    private RecyclerView permissionList;
    private PermissionAdapter adapter;

    public void setCancelListener(DialogCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setListener(com.cyrilio.calendar.views.fragment.PermissionCallback listener) {
        this.listener = listener;
    }

    public void setCallback(PermissionRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Drops the frame and picks the Material alert theme from API 21 (Lollipop) on, or a Holo
        // style on older devices.
        setStyle(
                STYLE_NO_FRAME,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
                        android.R.style.Theme_Material_Dialog_Alert : android.R.style.Holo_Light_ButtonBar_AlertDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog() is null when the fragment is used as a plain embedded fragment, hence the
        // guards. When a dialog does exist, this also blocks dismissal by an outside touch.
        if (getDialog() != null) {
            getDialog().setCancelable(false);
            getDialog().setCanceledOnTouchOutside(false);
        }
        if (getDialog() != null && getDialog().getWindow() != null) {
            // A window feature must be requested before the dialog's content is set, so this is
            // done here and not in onStart.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        // Reading the arguments here makes sure permissions is set before onViewCreated builds the
        // adapter from it.
        if (getArguments() != null) {
            permissions = getArguments().getParcelableArrayList("permissions");
            innerMode = getArguments().getBoolean("inner");
        }

        // attachToRoot is false because the DialogFragment places the returned view in the dialog
        // itself.
        rootView = inflater.inflate(R.layout.permission_dialog_fragment, container, false);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists by onStart, so the size is applied here: 90% of the screen width (for
        // example, 1080 px gives 972 px), content height, centered.
        if (getDialog() != null && getDialog().getWindow() != null) {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            assert getContext() != null;
            params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.9);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER;
            getDialog().getWindow().setAttributes(params);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter gets the list as read from the arguments, which may be null.
        adapter = new PermissionAdapter(permissions);
        titleView = rootView.findViewById(R.id.title);
        messageView = rootView.findViewById(R.id.message);
        closeButton = rootView.findViewById(R.id.closeBtn);
        settingsButton = rootView.findViewById(R.id.settingsTextBtn);
        detailButton = rootView.findViewById(R.id.detailsTextBtn);
        confirmButton = rootView.findViewById(R.id.confirmBtn);
        permissionList = rootView.findViewById(R.id.permissionList);

        permissionList.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        permissionList.setAdapter(adapter);
        titleView.setText(requireContext().getResources().getString(R.string.permission_needed));
        // The pieces are appended in order, and each link range is recorded as [start, end) from
        // the builder length before and after its append. For example, a 10-character head1 and a
        // 6-character innerPrivate1 give start1 = 10 and end1 = 16.
        final SpannableStringBuilder sb = new SpannableStringBuilder();
        String head1 = requireContext().getString(R.string.permission_maybe_contain);
        sb.append(head1);
        String innerPrivate1 = requireContext().getString(R.string.privacy_dialog_privacy);
        int start1 = sb.length();
        sb.append(innerPrivate1);
        int end1 = sb.length();
        String header2 = requireContext().getString(R.string.personal_info_list);
        sb.append(header2);
        String innerPrivate2 = requireContext().getString(R.string.personal_info_list_private);
        int start2 = sb.length();
        sb.append(innerPrivate2);
        int end2 = sb.length();
        String header3 = requireContext().getString(R.string.user_agreement_info_list);
        sb.append(header3);
        String innerPrivate3 = requireContext().getString(R.string.user_agreement_info_list_private);
        int start3 = sb.length();
        sb.append(innerPrivate3);
        int end3 = sb.length();
        String header4 = requireContext().getString(R.string.and);
        sb.append(header4);

        // Each link range gets both a click span and a primary-color span over the same bounds.
        // The flags only decide how text inserted later at a range edge is treated.
        PrivacyPolicySpan ps1 = new PrivacyPolicySpan(this);
        ForegroundColorSpan fcs1 = new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
        sb.setSpan(ps1,start1,end1,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        sb.setSpan(fcs1,start1,end1,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        PersonalInfoListSpan ps2 = new PersonalInfoListSpan(this);
        ForegroundColorSpan fcs2 = new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
        sb.setSpan(ps2,start2,end2,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        sb.setSpan(fcs2,start2,end2,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        UserAgreementSpan ps3 = new UserAgreementSpan(this);
        ForegroundColorSpan fcs3 = new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
        sb.setSpan(ps3,start3,end3,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        sb.setSpan(fcs3,start3,end3,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        messageView.setText(sb);
        // Without LinkMovementMethod, the clickable spans would not receive taps.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        // Inner mode hides the whole message and gives the confirm and settings buttons different
        // labels.
        if (innerMode) {
            messageView.setVisibility(View.GONE);
            confirmButton.setText(R.string.start_use_app);
            settingsButton.setText(R.string.permission_judge);
        } else {
            confirmButton.setText(R.string.permission_allow_permission);
            settingsButton.setText(R.string.permission_settings);
        }
        // The details button only appears when there is at least one permission item.
        detailButton.setVisibility(permissions == null || permissions.isEmpty() ? View.GONE : View.VISIBLE);

        // The close button uses its own listener and not onCancel below, so cancelListener is not
        // involved when it is tapped.
        confirmButton.setOnClickListener(new PermissionConfirmClickListener(this));
        closeButton.setOnClickListener(new PermissionCancelClickListener(this));
        settingsButton.setOnClickListener(new PermissionExitClickListener(this));
    }

    /**
     * The dialog's own cancel (back key); the close button goes to the listener instead.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
    }

    /**
     * Example: two items holding 2 and 1 permissions give a 3-entry array in item order, and
     * duplicates are kept. With a null or empty list, or a host that is not a BaseActivity,
     * nothing is requested, but the dialog is still dismissed.
     */
    private void requestPermissions(PermissionRequestCallback callback) {
        List<String> allRequestPermissions = new ArrayList<>();
        if (permissions != null && permissions.size() > 0) {
            for (PermissionItem item : permissions) {
                allRequestPermissions.addAll(item.getPermissionList());
            }
            // Copies the merged list into an array element by element, keeping the same order.
            String[] permissionArray = new String[allRequestPermissions.size()];
            for (int i = 0; i < allRequestPermissions.size(); i++) {
                permissionArray[i] = allRequestPermissions.get(i);
            }
            if (requireActivity() instanceof BaseActivity) {
                ((BaseActivity) requireActivity()).requestRuntimePermissions(permissionArray, callback);
            }
        }
        getDialog().dismiss();
    }
}
