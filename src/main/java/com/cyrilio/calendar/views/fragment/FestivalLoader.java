package com.cyrilio.calendar.views.fragment;

import android.widget.ExpandableListView;

import com.cyrilio.calendar.R;
import com.cyrilio.calendar.entity.ChildFestival;
import com.cyrilio.calendar.entity.Festivals;
import com.cyrilio.calendar.views.widgets.calendar.DateUtil;
import com.cyrilio.lunar.LunarJNI;
import com.cyrilio.lunar.model.Lunar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 获取节日列表
 */
final class FestivalLoader<T> implements a.a.ae<ArrayList<Festivals>> {

    final FestivalFragment fragment;

    FestivalLoader(FestivalFragment festivalFragment) {
        this.fragment = festivalFragment;
    }

    /**
     * Walks the lunar entries from today and fills three groups. The result is emitted once as
     * legal holidays, solar terms and public festivals, in that order.
     */
    @Override
    public final void a(a.a.ac<ArrayList<Festivals>> emitter) {
        b.f.b.j.c(emitter, "e");
        // Holds the solar terms, the second group emitted.
        ArrayList festivalList = new ArrayList();
        // Holds the public festivals, the third group emitted.
        ArrayList festivalList2 = new ArrayList();
        // Holds the legal holidays, the first group emitted.
        ArrayList festivalList3 = new ArrayList();
        org.a.a.b_2 today = new org.a.a.b_2().a(0, 0, 0, 0);
        ((ExpandableListView) this.fragment.findCachedView(R.id.festival_group_list)).addHeaderView(FestivalFragment.getHeaderView(this.fragment));
        b.f.b.j.a((Object) today, "today");
        // The count passed is 365 when DateUtil reports today.c() as a leap year, and 364
        // otherwise.
        ArrayList lunarList = LunarJNI.getLunarList(today.c(), today.e(), today.f(), DateUtil.INSTANCE.isLeapYear(today.c()) ? 365 : 364);
        b.f.b.j.a((Object) lunarList, "lunarList");
        // i is each entry's position in lunarList. It is passed to today.c() for the child's date
        // and also stored as the child's offset.
        int i = 0;
        Iterator it = lunarList.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            int nextIndex = i + 1;
            if (i < 0) {
                b.a.o.b();
            }
            Lunar lunar = (Lunar) next;
            b.f.b.j.a((Object) lunar, "lunar");
            CharSequence charSequence = lunar.getTerm();
            // A day with a term always goes into the solar-term group. It is also added to the
            // legal group when its term is listed in getFestivalNames().
            if (charSequence != null && !b.j.i.a(charSequence)) {
                // Each child built below uses the same i, for example i = 3 for the fourth entry.
                org.a.a.b_2 date = today.c(i);
                b.f.b.j.a((Object) date, "today.plusDays(index)");
                festivalList.add(new ChildFestival(date, lunar.getTerm(), i));
                if (FestivalFragment.Companion.getFestivalNames().contains(lunar.getTerm())) {
                    org.a.a.b_2 legalDate = today.c(i);
                    b.f.b.j.a((Object) legalDate, "today.plusDays(index)");
                    String term = lunar.getTerm();
                    b.f.b.j.a((Object) term, "lunar.term");
                    festivalList3.add(new ChildFestival(legalDate, term, i));
                }
            }
            // Terms, important festivals and normal festivals are checked independently, so one
            // day can add children to several groups.
            charSequence = lunar.getImportantFestival();
            // An important festival goes to the legal group when its name is in
            // getFestivalNames(), and to the public group otherwise. The same test applies whether
            // the text is handled in pieces or whole.
            if (charSequence != null && !b.j.i.a(charSequence)) {
                String importantFestival = lunar.getImportantFestival();
                b.f.b.j.a((Object) importantFestival, "lunar.importantFestival");
                if (b.j.i.c((CharSequence) importantFestival, (CharSequence) " ", false, 2, (Object) null)) {
                    String importantFestival2 = lunar.getImportantFestival();
                    b.f.b.j.a((Object) importantFestival2, "lunar.importantFestival");
                    for (String str : (List<String>) b.j.i.b((CharSequence) importantFestival2, new String[]{" "}, false, 0, 6, (Object) null)) {
                        if (FestivalFragment.Companion.getFestivalNames().contains(b.j.i.b((CharSequence) str, new String[]{":"}, false, 0, 6, (Object) null).get(0))) {
                            org.a.a.b_2 date = today.c(i);
                            b.f.b.j.a((Object) date, "today.plusDays(index)");
                            festivalList3.add(new ChildFestival(date, (String) b.j.i.b((CharSequence) str, new String[]{":"}, false, 0, 6, (Object) null).get(0), i));
                        } else {
                            org.a.a.b_2 date = today.c(i);
                            b.f.b.j.a((Object) date, "today.plusDays(index)");
                            festivalList2.add(new ChildFestival(date, (String) b.j.i.b((CharSequence) str, new String[]{":"}, false, 0, 6, (Object) null).get(0), i));
                        }
                    }
                } else if (FestivalFragment.Companion.getFestivalNames().contains(b.j.i.b((CharSequence) lunar.getImportantFestival(), new String[]{":"}, false, 0, 6, (Object) null).get(0))) {
                    org.a.a.b_2 date = today.c(i);
                    b.f.b.j.a((Object) date, "today.plusDays(index)");
                    String importantFestival3 = lunar.getImportantFestival();
                    b.f.b.j.a((Object) importantFestival3, "lunar.importantFestival");
                    festivalList3.add(new ChildFestival(date, (String) b.j.i.b((CharSequence) importantFestival3, new String[]{":"}, false, 0, 6, (Object) null).get(0), i));
                } else {
                    org.a.a.b_2 date = today.c(i);
                    b.f.b.j.a((Object) date, "today.plusDays(index)");
                    String importantFestival4 = lunar.getImportantFestival();
                    b.f.b.j.a((Object) importantFestival4, "lunar.importantFestival");
                    festivalList2.add(new ChildFestival(date, (String) b.j.i.b((CharSequence) importantFestival4, new String[]{":"}, false, 0, 6, (Object) null).get(0), i));
                }
            }
            // Normal festivals always go to the public group, never to the legal one.
            charSequence = lunar.getNormalFestival();
            if (charSequence != null && !b.j.i.a(charSequence)) {
                String normalFestival = lunar.getNormalFestival();
                b.f.b.j.a((Object) normalFestival, "lunar.normalFestival");
                if (b.j.i.c((CharSequence) normalFestival, (CharSequence) " ", false, 2, (Object) null)) {
                    String normalFestival2 = lunar.getNormalFestival();
                    b.f.b.j.a((Object) normalFestival2, "lunar.normalFestival");
                    for (String str2 : (List<String>) b.j.i.b((CharSequence) normalFestival2, new String[]{" "}, false, 0, 6, (Object) null)) {
                        org.a.a.b_2 date = today.c(i);
                        b.f.b.j.a((Object) date, "today.plusDays(index)");
                        festivalList2.add(new ChildFestival(date, (String) b.j.i.b((CharSequence) str2, new String[]{":"}, false, 0, 6, (Object) null).get(0), i));
                    }
                } else {
                    org.a.a.b_2 date = today.c(i);
                    b.f.b.j.a((Object) date, "today.plusDays(index)");
                    String normalFestival3 = lunar.getNormalFestival();
                    b.f.b.j.a((Object) normalFestival3, "lunar.normalFestival");
                    festivalList2.add(new ChildFestival(date, (String) b.j.i.b((CharSequence) normalFestival3, new String[]{":"}, false, 0, 6, (Object) null).get(0), i));
                }
            }
            // i advances for every entry, including days without a festival, so offsets stay equal
            // to list positions.
            i = nextIndex;
        }
        // The adapter and FestivalChildClickListener both read this list by position, so the group
        // order matters to both.
        emitter.a(b.a.o.d(new Festivals[]{new Festivals(R.drawable.legal_icon, "法定节假日", festivalList3), new Festivals(R.drawable.sunlight_icon, "二十四节气", festivalList), new Festivals(R.drawable.social_icon, "公众节日", festivalList2)}));
    }
}
