/*
 * Builds the three festival groups shown by FestivalFragment and emits them once through an RxJava
 * Single. Starting from today at midnight, it asks LunarJNI for a list of Lunar days and walks
 * that list by index, so entry i is dated today plus i days. Each day's solar term goes to the
 * term list, and also to the legal list when FestivalFragment's festival names contain it.
 * Important festivals go to the legal list when named there and to the public list otherwise,
 * while normal festivals always go to the public list. The emitted list holds the groups in the
 * order legal, terms, public.
 */
package com.cyrilio.calendar.views.fragment;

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
final class FestivalLoader<T> implements io.reactivex.SingleOnSubscribe<ArrayList<Festivals>> {

    final FestivalFragment fragment;

    FestivalLoader(FestivalFragment festivalFragment) {
        this.fragment = festivalFragment;
    }

    @Override
    public final void subscribe(io.reactivex.SingleEmitter<ArrayList<Festivals>> emitter) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(emitter, "e");
        // Collects every non-blank solar term; it becomes the 二十四节气 group.
        ArrayList festivalList = new ArrayList();
        // Collects public festivals, meaning important ones not in the festival names and all
        // normal ones; it becomes the 公众节日 group.
        ArrayList festivalList2 = new ArrayList();
        // Collects entries whose names are in FestivalFragment's festival names; it becomes the
        // 法定节假日 group.
        ArrayList festivalList3 = new ArrayList();
        // Midnight is set once here, so every date built below with plusDays also carries a
        // midnight time.
        org.joda.time.DateTime today = new org.joda.time.DateTime().withTime(0, 0, 0, 0);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) today, "today");
        // The count passed is 365 when DateUtil reports today.getYear() as a leap year, and 364
        // otherwise.
        ArrayList lunarList = LunarJNI.getLunarList(today.getYear(), today.getMonthOfYear(), today.getDayOfMonth(), DateUtil.INSTANCE.isLeapYear(today.getYear()) ? 365 : 364);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) lunarList, "lunarList");
        // i is each entry's position in lunarList. It is passed to today.plusDays() for the child's date
        // and also stored as the child's offset.
        int i = 0;
        Iterator it = lunarList.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            int nextIndex = i + 1;
            // i can only go negative after wrapping past Integer.MAX_VALUE, and in that case
            // throwIndexOverflow throws rather than dating entries before today.
            if (i < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
            }
            Lunar lunar = (Lunar) next;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) lunar, "lunar");
            CharSequence charSequence = lunar.getTerm();
            // A null or whitespace-only term is skipped. A non-blank term is added under today
            // plus i days, so i = 3 dates the child three days after today.
            if (charSequence != null && !kotlin.text.StringsKt.isBlank(charSequence)) {
                org.joda.time.DateTime date = today.plusDays(i);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) date, "today.plusDays(index)");
                festivalList.add(new ChildFestival(date, lunar.getTerm(), i));
                // A term found in FestivalFragment's festival names is also added to the legal
                // group, so it appears in two groups.
                if (FestivalFragment.Companion.getFestivalNames().contains(lunar.getTerm())) {
                    org.joda.time.DateTime legalDate = today.plusDays(i);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) legalDate, "today.plusDays(index)");
                    String term = lunar.getTerm();
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) term, "lunar.term");
                    festivalList3.add(new ChildFestival(legalDate, term, i));
                }
            }
            charSequence = lunar.getImportantFestival();
            if (charSequence != null && !kotlin.text.StringsKt.isBlank(charSequence)) {
                String importantFestival = lunar.getImportantFestival();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) importantFestival, "lunar.importantFestival");
                // A value containing a space is treated as several entries separated by spaces,
                // and each one is placed on its own.
                if (kotlin.text.StringsKt.contains((CharSequence) importantFestival, (CharSequence) " ", false)) {
                    String importantFestival2 = lunar.getImportantFestival();
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) importantFestival2, "lunar.importantFestival");
                    // split with limit 0 returns every piece, and two spaces in a row give an
                    // empty piece that is still added as an empty name.
                    for (String str : (List<String>) kotlin.text.StringsKt.split((CharSequence) importantFestival2, new String[]{" "}, false, 0)) {
                        // Only the text before the first ':' is used as the name, so a piece such
                        // as "A:B" is matched and stored as "A". A listed name goes to the legal
                        // group, any other to the public group.
                        if (FestivalFragment.Companion.getFestivalNames().contains(kotlin.text.StringsKt.split((CharSequence) str, new String[]{":"}, false, 0).get(0))) {
                            org.joda.time.DateTime date = today.plusDays(i);
                            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) date, "today.plusDays(index)");
                            festivalList3.add(new ChildFestival(date, (String) kotlin.text.StringsKt.split((CharSequence) str, new String[]{":"}, false, 0).get(0), i));
                        } else {
                            org.joda.time.DateTime date = today.plusDays(i);
                            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) date, "today.plusDays(index)");
                            festivalList2.add(new ChildFestival(date, (String) kotlin.text.StringsKt.split((CharSequence) str, new String[]{":"}, false, 0).get(0), i));
                        }
                    }
                } else if (FestivalFragment.Companion.getFestivalNames().contains(kotlin.text.StringsKt.split((CharSequence) lunar.getImportantFestival(), new String[]{":"}, false, 0).get(0))) {
                    org.joda.time.DateTime date = today.plusDays(i);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) date, "today.plusDays(index)");
                    String importantFestival3 = lunar.getImportantFestival();
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) importantFestival3, "lunar.importantFestival");
                    festivalList3.add(new ChildFestival(date, (String) kotlin.text.StringsKt.split((CharSequence) importantFestival3, new String[]{":"}, false, 0).get(0), i));
                } else {
                    org.joda.time.DateTime date = today.plusDays(i);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) date, "today.plusDays(index)");
                    String importantFestival4 = lunar.getImportantFestival();
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) importantFestival4, "lunar.importantFestival");
                    festivalList2.add(new ChildFestival(date, (String) kotlin.text.StringsKt.split((CharSequence) importantFestival4, new String[]{":"}, false, 0).get(0), i));
                }
            }
            charSequence = lunar.getNormalFestival();
            // Normal festivals skip the name check, so every piece goes to the public group,
            // whether it comes from a space-separated value or a single one.
            if (charSequence != null && !kotlin.text.StringsKt.isBlank(charSequence)) {
                String normalFestival = lunar.getNormalFestival();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) normalFestival, "lunar.normalFestival");
                if (kotlin.text.StringsKt.contains((CharSequence) normalFestival, (CharSequence) " ", false)) {
                    String normalFestival2 = lunar.getNormalFestival();
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) normalFestival2, "lunar.normalFestival");
                    for (String str2 : (List<String>) kotlin.text.StringsKt.split((CharSequence) normalFestival2, new String[]{" "}, false, 0)) {
                        org.joda.time.DateTime date = today.plusDays(i);
                        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) date, "today.plusDays(index)");
                        festivalList2.add(new ChildFestival(date, (String) kotlin.text.StringsKt.split((CharSequence) str2, new String[]{":"}, false, 0).get(0), i));
                    }
                } else {
                    org.joda.time.DateTime date = today.plusDays(i);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) date, "today.plusDays(index)");
                    String normalFestival3 = lunar.getNormalFestival();
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) normalFestival3, "lunar.normalFestival");
                    festivalList2.add(new ChildFestival(date, (String) kotlin.text.StringsKt.split((CharSequence) normalFestival3, new String[]{":"}, false, 0).get(0), i));
                }
            }
            // i advances for every entry, including days with no term or festival, so each date
            // stays aligned with its list position.
            i = nextIndex;
        }
        // onSuccess is called once, after the whole list is walked. The group order fixes the
        // groupPosition that FestivalChildClickListener indexes: 0 legal, 1 terms, 2 public, each
        // with its own drawable icon and title.
        emitter.onSuccess(kotlin.collections.CollectionsKt.arrayListOf(new Festivals[]{new Festivals(R.drawable.legal_icon, "法定节假日", festivalList3), new Festivals(R.drawable.sunlight_icon, "二十四节气", festivalList), new Festivals(R.drawable.social_icon, "公众节日", festivalList2)}));
    }
}
