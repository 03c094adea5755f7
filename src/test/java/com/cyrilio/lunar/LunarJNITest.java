/*
 * Robolectric tests of LunarJNI against fixed dates. row flattens a Lunar into one string, so a
 * whole conversion is checked in a single assertion, and names joins cell names with spaces. The
 * tests cover solar-to-lunar conversion around 春节 and 立春, a leap month, the almanac sections of a
 * day, the 宜忌 query, the twelve hours of a day, and date normalisation and range limits.
 */
package com.cyrilio.lunar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.cyrilio.lunar.model.Almanac;
import com.cyrilio.lunar.model.Cell;
import com.cyrilio.lunar.model.Hour;
import com.cyrilio.lunar.model.Lunar;
import com.cyrilio.lunar.model.YiJiQueryData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The native almanac engine through LunarJNI's public methods, checked against known calendar facts. */
@RunWith(RobolectricTestRunner.class)
public class LunarJNITest {

    /**
     * Layout: year/month/day/leap, Chinese month and day, year, month and day GanZhi, animal, then
     * the term and both festival fields in brackets, so an empty field shows as [].
     */
    private static String row(Lunar l) {
        return l.getYear() + "/" + l.getMonth() + "/" + l.getDay() + "/" + l.getLeap() + " " + l.getChineseMonth() + l.getChineseDay() + " "
                + l.getYearGanZhi() + " " + l.getMonthGanZhi() + " " + l.getDayGanZhi() + " " + l.getAnimal() + " [" + l.getTerm() + "] ["
                + l.getImportantFestival() + "] [" + l.getNormalFestival() + "]";
    }

    private static String names(List<Cell> cells) {
        StringBuilder b = new StringBuilder();
        // The separator is added only once the builder holds text, so there is no leading space
        // and an empty list gives "".
        for (Cell c : cells) b.append(b.length() == 0 ? "" : " ").append(c.getName());
        return b.toString();
    }

    @Test
    public void lunarDateGanZhiTermAndFestivals() {
        // getLunar takes the solar year, a 1-based month and a day: 2024-02-10 is lunar 2024/1/1,
        // 春节.
        assertEquals("2024/1/1/false 正月初一 甲辰 丙寅 甲辰 龙 [] [春节:春节] []", row(LunarJNI.getLunar(2024, 2, 10)));
        // 立春 starts the 寅 month, but the lunar year (and its GanZhi) only changes at 春节.
        assertEquals("2023/12/25/false 腊月廿五 癸卯 丙寅 戊戌 兔 [立春] [] []", row(LunarJNI.getLunar(2024, 2, 4)));
        assertEquals("1999/11/25/false 冬月廿五 己卯 丙子 戊午 兔 [] [元旦节:元旦] []", row(LunarJNI.getLunar(2000, 1, 1)));
        // 2023-03-22 begins the leap second month, so leap is true and the month name takes 闰.
        assertEquals("2023/2/1/true 闰二月初一 癸卯 乙卯 己卯 兔 [] [] []", row(LunarJNI.getLunar(2023, 3, 22)));
        assertEquals("[中秋节:中秋节 国庆节:国庆节] [母亲节:母亲节]",
                "[" + LunarJNI.getLunar(2020, 10, 1).getImportantFestival() + "] [" + LunarJNI.getLunar(2024, 5, 12).getNormalFestival() + "]");
    }

    @Test
    public void leapMonthYear() {
        // The last argument counts days after the start, so 364 gives the start plus 364 days, 365
        // entries.
        ArrayList<Lunar> year = LunarJNI.getLunarList(2025, 1, 1, 364);
        assertEquals(365, year.size());
        StringBuilder leap = new StringBuilder();
        // Only days that are both leap and the first of their month are recorded, by list index
        // and name.
        for (int i = 0; i < year.size(); i++) {
            Lunar l = year.get(i);
            if (l.getLeap() && l.getDay() == 1) leap.append(i).append(l.getChineseMonth()).append(l.getChineseDay());
        }
        assertEquals("205闰六月初一", leap.toString()); // day 205 of the list is 2025-07-25
        assertEquals(row(LunarJNI.getLunar(2025, 7, 25)), row(year.get(205)));
    }

    @Test
    public void almanacOfADay() {
        ArrayList<Almanac> a = LunarJNI.getAlmanacData(2024, 2, 10);
        String[] expected = {"祭祀 祈福 嫁娶 裁衣 开市 交易 纳财 开仓 牧养", "上任 求医 疗病 栽种 动土 安葬 修坟", "冲狗[戊戌]煞南", "金匮", "覆灯火", "金匮", "",
                "门鸡栖房内东", "满", "氐", "甲不开仓财物耗散 辰不哭泣必主重丧"};
        assertEquals(11, a.size());
        // The section name is the assertion message, so a failure shows which of the 11 sections
        // differs.
        for (int i = 0; i < 11; i++) assertEquals(a.get(i).getName(), expected[i], names(a.get(i).getData()));
        assertEquals("吉", a.get(3).getData().get(0).getNature());
        // A 危 day that is also 杨公忌: the major 凶日 strips 宜 and adds to 忌.
        a = LunarJNI.getAlmanacData(2024, 12, 21);
        assertEquals("祭祀 祈福 斋醮 安床 纳畜 伐木", names(a.get(0).getData()));
        assertEquals("出行 乘船 移徙 嫁娶 开市 入宅 动土 安葬", names(a.get(1).getData()));
        assertEquals("月煞 杨公忌 勾陈", names(a.get(6).getData()));
    }

    @Test
    public void yiJiQuery() {
        assertEquals(6, LunarJNI.getYiJiCategories().size());
        StringBuilder b = new StringBuilder();
        // Offsets count from the start date: offset 5 from 2024-02-01 is 2-6, matching the printed
        // solar day.
        for (YiJiQueryData q : LunarJNI.queryYiJiData("嫁娶", 2024, 2, 1, 28, true)) {
            b.append(q.getOffset()).append(' ').append(q.getSolar().getMonth()).append('-').append(q.getSolar().getDay())
                    .append(q.getLunar().getChineseDay()).append(q.getFeatures()).append(';');
        }
        assertEquals("5 2-6廿七[青龙, 开, 翼];9 2-10初一[金匮, 满, 氐];11 2-12初三[白虎, 定, 心];17 2-18初九[青龙, 开, 虚];23 2-24十五[白虎, 定, 胃];", b.toString());
        // With false as the last argument the same 28-day query returns 10 days instead of 5.
        assertEquals(10, LunarJNI.queryYiJiData("嫁娶", 2024, 2, 1, 28, false).size());
    }

    @Test
    public void hoursOfADay() {
        // 甲辰 is the day GanZhi of 2024-02-10 from the first test; twelve hours from 甲子 to 乙亥 come
        // back.
        ArrayList<Hour> hours = LunarJNI.getHours("甲辰");
        StringBuilder b = new StringBuilder();
        for (Hour h : hours) b.append(h.getName()).append(h.getNature());
        assertEquals("甲子凶乙丑凶丙寅吉丁卯凶戊辰吉己巳吉庚午凶辛未凶壬申吉癸酉吉甲戌凶乙亥吉", b.toString());
        Hour first = hours.get(0);
        assertEquals("冲马煞南|喜神东北 财神东北 福神东南|天牢 三合", first.getChongSha() + "|" + first.getGodSites() + "|" + names(first.getGods()));
        assertEquals("司命 日禄 旬空", names(hours.get(2).getGods()));
        // A GanZhi that does not parse gives an empty list, not an exception.
        assertEquals(0, LunarJNI.getHours("甲x").size());
    }

    @Test
    public void lenientDatesAndRange() {
        // Out-of-range parts roll over: January 32 equals February 1, and month 13 of 2023 equals
        // January 2024.
        assertEquals(row(LunarJNI.getLunar(2024, 2, 1)), row(LunarJNI.getLunar(2024, 1, 32)));
        assertEquals(row(LunarJNI.getLunar(2024, 1, 5)), row(LunarJNI.getLunar(2023, 13, 5)));
        // 2101-12-31 still converts, while 2102 and negative dates throw IllegalArgumentException.
        assertEquals("2101/11/12/false 冬月十二 辛酉 庚子 壬子 鸡 [] [] []", row(LunarJNI.getLunar(2101, 12, 31)));
        assertThrows(IllegalArgumentException.class, () -> LunarJNI.getLunar(2102, 1, 1));
        assertThrows(IllegalArgumentException.class, () -> LunarJNI.getAlmanacData(-1, -1, -1));
    }
}
