/*
 * Maps identifier names to fixed int values, one public static final field per name, with no
 * methods, no mutable state and no logic, so other code refers to an identifier by name rather
 * than by number. Each initializer is an int literal, which makes every field a compile-time
 * constant: javac copies the number into each class that names it, so a changed value reaches a
 * caller only once that caller is recompiled, and reading a field does not initialize this class.
 * Fields are not declared in numeric order. In the pairs traced below, the value grows with the
 * name's character-code order.
 */
package com.cyrilio.calendar;

/**
 * The class is final and has only constant fields, so it is never subclassed and holds nothing per
 * instance. Because the constants are constant expressions, they can serve as case labels in a
 * switch. Two fields with the same number could not both appear as labels in one switch, since
 * that would be a duplicate case label, and code comparing by value could not tell them apart.
 */
public final class R$id {
    /**
     * account_cancel, account_display and account_save take 2131296262, 2131296263 and 2131296264,
     * one apart in name order. They follow SYM at 2131296261, so the uppercase names declared much
     * lower in the class take the numbers just before them.
     */
    public static final int account_cancel = 2131296262;
    public static final int account_display = 2131296263;
    public static final int account_save = 2131296264;
    /**
     * ad_settings is 2131296288, but its neighbours by value are declared further down: ad_content
     * 285, ad_label 286, ad_pic 287, ad_switch 289 and ad_title 290 (all 21312962xx). Each
     * initializer is an independent literal, so where a field sits in the file has no effect on
     * its number.
     */
    public static final int ad_settings = 2131296288;
    public static final int add_new_event = 2131296293;
    public static final int air_quality = 2131296294;
    /**
     * The alert_ names run without a gap from 2131296296 (alert_cancel_pick) to 2131296303
     * (alert_title), eight consecutive values. alertTitle, declared much lower at 2131296295, sits
     * just before them because 'T' has a lower character code than '_'.
     */
    public static final int alert_cancel_pick = 2131296296;
    public static final int alert_content = 2131296297;
    public static final int alert_ensure_pick = 2131296298;
    public static final int alert_message = 2131296299;
    public static final int alert_negative = 2131296300;
    public static final int alert_positive = 2131296301;
    public static final int alert_select_list = 2131296302;
    public static final int alert_title = 2131296303;
    /**
     * The birth and birthday names fill 2131296314 to 2131296323. The one missing step,
     * 2131296318, is birth_time_label, declared further down between birth_time_input (317) and
     * birthday_info (319). birthday_label fills 321 the same way, between birthday_input (320) and
     * birthday_swipe (322).
     */
    public static final int birth_content_container = 2131296314;
    public static final int birth_linear = 2131296315;
    public static final int birth_remind_time = 2131296316;
    public static final int birth_time_input = 2131296317;
    public static final int birthday_info = 2131296319;
    public static final int birthday_input = 2131296320;
    public static final int birthday_swipe = 2131296322;
    public static final int birthday_time = 2131296323;
    /**
     * calendar_app through calendar_main_tabs take 2131296338 to 2131296342 in name order. The run
     * continues straight from buttonPanel at 2131296337, which is declared in the lower half of
     * the class.
     */
    public static final int calendar_app = 2131296338;
    public static final int calendar_date = 2131296339;
    public static final int calendar_day = 2131296340;
    public static final int calendar_main_pager = 2131296341;
    public static final int calendar_main_tabs = 2131296342;
    /**
     * can_dos (343) and can_dos_content (344) are followed by can_dos_tab at 346. The skipped 345
     * is can_dos_label, and 347 is can_not_dos_label, both declared lower down. Counting only this
     * block would suggest gaps that are really taken.
     */
    public static final int can_dos = 2131296343;
    public static final int can_dos_content = 2131296344;
    public static final int can_dos_tab = 2131296346;
    /**
     * The cancel_ names go from 2131296349 (cancel_change) to 2131296354 (cancel_update).
     * cancel_action at 2131296348 is declared much lower and comes first, since "action" sorts
     * before "change".
     */
    public static final int cancel_change = 2131296349;
    public static final int cancel_create = 2131296350;
    public static final int cancel_pick = 2131296351;
    public static final int cancel_query = 2131296352;
    public static final int cancel_select = 2131296353;
    public static final int cancel_update = 2131296354;
    /**
     * chinese_lunar_title 360, chinese_time 361 and chinese_time_name 362 sit after checkbox (359)
     * and before chong_sha (363). chronometer takes 364, declared lower down, so cities lands on
     * 365.
     */
    public static final int chinese_lunar_title = 2131296360;
    public static final int chinese_time = 2131296361;
    public static final int chinese_time_name = 2131296362;
    public static final int chong_sha = 2131296363;
    /**
     * city_container, city_content, city_loading, city_location and city_switch are 366, 367, 369,
     * 370 and 371. The 368 between them is city_layout, declared in the lower part: "layout" sorts
     * between "content" and "loading".
     */
    public static final int cities = 2131296365;
    public static final int city_container = 2131296366;
    public static final int city_content = 2131296367;
    public static final int city_loading = 2131296369;
    public static final int city_location = 2131296370;
    public static final int city_switch = 2131296371;
    /**
     * clear_remind (372) and close_picker (376) leave 373 to 375. These are clip_horizontal,
     * clip_vertical and close_dialog, declared lower down, with "clip" before "clos" and "dialog"
     * before "picker".
     */
    public static final int clear_remind = 2131296372;
    public static final int close_picker = 2131296376;
    /**
     * comp_chinese_time_name is 380, constellation 381, contact_list 382 and contact_name 383. The
     * value after them, 384, belongs to container, declared below, and content and its siblings
     * carry on to 388.
     */
    public static final int comp_chinese_time_name = 2131296380;
    public static final int constellation = 2131296381;
    public static final int contact_list = 2131296382;
    public static final int contact_name = 2131296383;
    public static final int current_temperature = 2131296390;
    /**
     * The cus_ names take 2131296391 to 2131296394. Underscore sorts after the letters of
     * "current_temperature" (390), so the four cus_ names follow it. custom (395) and customPanel
     * (396), declared lower, come next because "cus_" ends before "cust".
     */
    public static final int cus_cancel_pick = 2131296391;
    public static final int cus_ensure_pick = 2131296392;
    public static final int cus_lunar_switcher = 2131296393;
    public static final int cus_select = 2131296394;
    /**
     * daily_forecast through daily_weather_img run from 2131296397 to 2131296402. date is 403,
     * then day (404, declared lower) and day_selector (405), so a bare name precedes its own
     * underscored extensions.
     */
    public static final int daily_forecast = 2131296397;
    public static final int daily_fortune_label = 2131296398;
    public static final int daily_fortune_name = 2131296399;
    public static final int daily_max_temperature = 2131296400;
    public static final int daily_min_temperature = 2131296401;
    public static final int daily_weather_img = 2131296402;
    public static final int date = 2131296403;
    public static final int day_selector = 2131296405;
    /**
     * delay_days 408, then the delete_ names from 409 to 412. The design_, dialog_,
     * download_confirm_ and other names declared lower fill 413 to 430, which is why edit_birthday
     * starts at 431.
     */
    public static final int delay_days = 2131296408;
    public static final int delete_birthday = 2131296409;
    public static final int delete_memory = 2131296410;
    public static final int delete_reminder = 2131296411;
    public static final int delete_upcoming = 2131296412;
    /**
     * edit_birthday 431, edit_memory 432, edit_reminder 434, edit_upcoming 435. The 433 between
     * them is edit_query, declared further down, because "query" sorts between "memory" and
     * "reminder".
     */
    public static final int edit_birthday = 2131296431;
    public static final int edit_memory = 2131296432;
    public static final int edit_reminder = 2131296434;
    public static final int edit_upcoming = 2131296435;
    /**
     * empty_data 436 and empty_img 437 come before end_by_time 439. end (438) is declared lower
     * and precedes it. ensure_pick 441 follows end_padder 440, which is also declared lower.
     */
    public static final int empty_data = 2131296436;
    public static final int empty_img = 2131296437;
    public static final int end_by_time = 2131296439;
    public static final int ensure_pick = 2131296441;
    public static final int extra_append_info_hint = 2131296447;
    public static final int feed_back = 2131296448;
    /**
     * The festival_ names fill 449 to 454 and festivals follows at 455. It sorts after
     * festival_name because 's' has a lower character code than '_'. That matches the alertTitle
     * case, where an uppercase letter sorts before '_'.
     */
    public static final int festival_date = 2131296449;
    public static final int festival_delay = 2131296450;
    public static final int festival_group = 2131296451;
    public static final int festival_group_list = 2131296452;
    public static final int festival_label = 2131296453;
    public static final int festival_name = 2131296454;
    public static final int festivals = 2131296455;
    /**
     * finish_create 460 and finished_time 461 come after filled (459). The forecast_, fortune_ and
     * freq_ values then interleave with forecast_container 465, forever 468 and fortune_hint 469,
     * which are all declared lower.
     */
    public static final int finish_create = 2131296460;
    public static final int finished_time = 2131296461;
    public static final int forecast_weather_img = 2131296466;
    public static final int forecast_weather_text = 2131296467;
    public static final int fortune_list = 2131296470;
    public static final int fortune_value = 2131296471;
    public static final int freq_select_list = 2131296473;
    public static final int freq_week = 2131296474;
    /**
     * gap_line 475 and gender_input 476 are followed by gender_label 477 and ghost_view 478,
     * declared lower, and then by the gods_ names at 479 to 481.
     */
    public static final int gap_line = 2131296475;
    public static final int gender_input = 2131296476;
    public static final int gods_fetal = 2131296479;
    public static final int gods_fierce = 2131296480;
    public static final int gods_lucky = 2131296481;
    public static final int group_indicator = 2131296485;
    /**
     * The header_ names take 2131296487 to 2131296490. They come right after groups (486),
     * declared lower, and before holiday_content (491).
     */
    public static final int header_birthday = 2131296487;
    public static final int header_memory = 2131296488;
    public static final int header_reminder = 2131296489;
    public static final int header_upcoming = 2131296490;
    public static final int holiday_content = 2131296491;
    public static final int home = 2131296492;
    public static final int hot_city_label = 2131296495;
    /**
     * hour_selector is 498. hour (497), declared lower, precedes it, the same pattern as day and
     * day_selector.
     */
    public static final int hour_selector = 2131296498;
    public static final int humidity_and_wind = 2131296499;
    /**
     * The important_state names take 504 to 506, after image (503), and are followed by
     * indicator_content (507). Lower declarations such as info (508) continue the sequence up to
     * init_hint at 509.
     */
    public static final int important_state = 2131296504;
    public static final int important_state_img = 2131296505;
    public static final int important_state_text = 2131296506;
    public static final int indicator_content = 2131296507;
    public static final int init_hint = 2131296509;
    /**
     * The inquiry_ names span 2131296512 to 2131296536. Two values inside that span are declared
     * elsewhere: inquiry_right (529), between inquiry_result_list (528) and inquiry_start_lunar
     * (530), and inquiry_time_range (534), between inquiry_time_delta (533) and inquiry_week
     * (535).
     */
    public static final int inquiry_categories = 2131296512;
    public static final int inquiry_category = 2131296513;
    public static final int inquiry_category_top = 2131296514;
    public static final int inquiry_days = 2131296515;
    public static final int inquiry_detail_title = 2131296516;
    public static final int inquiry_end_lunar = 2131296517;
    public static final int inquiry_end_part = 2131296518;
    public static final int inquiry_end_perpetual = 2131296519;
    public static final int inquiry_feature = 2131296520;
    public static final int inquiry_gods = 2131296521;
    public static final int inquiry_history = 2131296522;
    public static final int inquiry_label = 2131296523;
    public static final int inquiry_list = 2131296524;
    public static final int inquiry_lunar_date = 2131296525;
    public static final int inquiry_lunar_month = 2131296526;
    public static final int inquiry_month_day = 2131296527;
    public static final int inquiry_result_list = 2131296528;
    public static final int inquiry_start_lunar = 2131296530;
    public static final int inquiry_start_part = 2131296531;
    public static final int inquiry_start_perpetual = 2131296532;
    public static final int inquiry_time_delta = 2131296533;
    public static final int inquiry_week = 2131296535;
    public static final int inquiry_year = 2131296536;
    /**
     * instance_ names take 537 to 539. is_lucky_time is 541, after invisible (540) from below, and
     * item_selector is 543, after italic (542).
     */
    public static final int instance_content = 2131296537;
    public static final int instance_list = 2131296538;
    public static final int instance_time = 2131296539;
    public static final int is_lucky_time = 2131296541;
    public static final int item_selector = 2131296543;
    /**
     * ivBack (545) and iv_logo (546) differ from the underscored names around them only in case
     * and separator. Java names are case-sensitive, so ivBack and an identically spelled lowercase
     * name would be separate fields. 'B' sorts before '_', which places ivBack first.
     */
    public static final int ivBack = 2131296545;
    /**
     * The jian_chu_ names take 547 to 549 and are followed by labeled, largeLabel, layDown and
     * left from below (550 to 553). That puts life_style at 554.
     */
    public static final int jian_chu_content = 2131296547;
    public static final int jian_chu_label = 2131296548;
    public static final int jian_chu_ll = 2131296549;
    public static final int life_style = 2131296554;
    public static final int load_from_contacts = 2131296559;
    public static final int lucky_day_inquiry = 2131296560;
    /**
     * The lunar_ names span 561 to 565, after lucky_day_inquiry at 560. masked (566), declared
     * lower, separates lunar_term from max_temperature (567).
     */
    public static final int lunar_date = 2131296561;
    public static final int lunar_ganzhi = 2131296562;
    public static final int lunar_ganzhi_week = 2131296563;
    public static final int lunar_switcher = 2131296564;
    public static final int lunar_term = 2131296565;
    public static final int max_temperature = 2131296567;
    /**
     * memory_content (569) to memory_swipe (574) run consecutively after media_actions (568). mess
     * is 575 and message, declared lower, is 576.
     */
    public static final int memory_content = 2131296569;
    public static final int memory_content_container = 2131296570;
    public static final int memory_input = 2131296571;
    public static final int memory_remind_date = 2131296572;
    public static final int memory_remind_time = 2131296573;
    public static final int memory_swipe = 2131296574;
    public static final int mess = 2131296575;
    /**
     * min_temperature 580 follows min (579) and middle_append_info (578) from below.
     * minute_selector 582 follows mini (581), since "mini" ends before "minu".
     */
    public static final int min_temperature = 2131296580;
    public static final int minute_selector = 2131296582;
    /**
     * The modern_ names run from 583 to 588, and modern_text_title (589), declared lower, ends the
     * group. month (590) and the month_calendar_ names continue to month_pagers at 593.
     */
    public static final int modern_child_feature = 2131296583;
    public static final int modern_child_name = 2131296584;
    public static final int modern_group_feature = 2131296585;
    public static final int modern_group_name = 2131296586;
    public static final int modern_text_indicator = 2131296587;
    public static final int modern_text_list = 2131296588;
    public static final int month_pagers = 2131296593;
    public static final int more_action = 2131296594;
    /**
     * move_to_today is 595, after more_action (594). The mtrl_ names and multiply at 596 to 598
     * lie between it and name_input (599).
     */
    public static final int move_to_today = 2131296595;
    public static final int name_input = 2131296599;
    public static final int native_ad_container = 2131296602;
    /**
     * The need_ names take 604 to 607, after navigation_header_container (603). never (608),
     * declared lower, precedes never_stop (609), which is followed by next_age and next_day (610,
     * 611).
     */
    public static final int need_memory_recurrence = 2131296604;
    public static final int need_remind_birth = 2131296605;
    public static final int need_remind_memory = 2131296606;
    public static final int need_remind_recurrence = 2131296607;
    public static final int never_stop = 2131296609;
    public static final int next_age = 2131296610;
    public static final int next_day = 2131296611;
    public static final int no_history = 2131296612;
    /**
     * not_dos, not_dos_content and not_dos_tab are 615 to 617, and not_found is 618. Unlike
     * can_dos, there is no not_dos_label here, so this run has no gap.
     */
    public static final int not_dos = 2131296615;
    public static final int not_dos_content = 2131296616;
    public static final int not_dos_tab = 2131296617;
    public static final int not_found = 2131296618;
    /**
     * pbLoading is 635, right after parent_matrix (634), since 'b' follows 'a'. peng_zu (636) and
     * percent (637) come after it.
     */
    public static final int pbLoading = 2131296635;
    public static final int peng_zu = 2131296636;
    public static final int person_name = 2131296642;
    public static final int phone_input = 2131296643;
    /**
     * position_of_gods 646 and pre_day 647 sit between pin (645) and progress_circular (648), so
     * the letters "po", "pr" keep their order here too.
     */
    public static final int position_of_gods = 2131296646;
    public static final int pre_day = 2131296647;
    public static final int query_content = 2131296651;
    public static final int quick_create = 2131296652;
    /**
     * The remind_ names run from 656 (recurrence_rule) through 670 (reminds_tabs) with no holes.
     * reminds_title (671), declared lower, and reminds_vp (672) follow them.
     */
    public static final int recurrence_rule = 2131296656;
    public static final int ref_modern_text = 2131296657;
    public static final int remind_end_time = 2131296658;
    public static final int remind_freq = 2131296659;
    public static final int remind_histories = 2131296660;
    public static final int remind_linear = 2131296661;
    public static final int remind_location = 2131296662;
    public static final int remind_mark = 2131296663;
    public static final int remind_remarks = 2131296664;
    public static final int remind_time = 2131296665;
    public static final int remind_title = 2131296666;
    public static final int remind_type = 2131296667;
    public static final int reminder_content_container = 2131296668;
    public static final int reminder_swipe = 2131296669;
    public static final int reminds_tabs = 2131296670;

    /**
     * The blank lines that separate these ad_ fields change nothing. ad_content 285 through
     * ad_title 290 go back to the value range of the first block. add (292) then fills the step
     * between ad_toolbar (291) and add_new_event (293).
     */
    public static final int ad_content = 2131296285;

    public static final int ad_label = 2131296286;

    public static final int ad_pic = 2131296287;

    public static final int ad_switch = 2131296289;

    public static final int ad_title = 2131296290;

    public static final int ad_toolbar = 2131296291;

    public static final int add = 2131296292;
    /**
     * reminds_vp at 2131296672 resumes the upper range. rep_time 673 follows it, while right,
     * right_icon and right_side take 674 to 676 and are declared lower.
     */
    public static final int reminds_vp = 2131296672;
    public static final int rep_time = 2131296673;
    /**
     * save_info 681, save_selected 684 and save_update 685 are not consecutive. save_image_matrix
     * (680), save_non_transition_alpha (682) and save_scale_type (683) are declared lower and fill
     * the holes.
     */
    public static final int save_info = 2131296681;
    public static final int save_selected = 2131296684;
    public static final int save_update = 2131296685;
    /**
     * schedule_tabs 686 and schedule_vp 688 leave 687 for schedule_title, declared lower. Tabs,
     * title and vp then sort in that order.
     */
    public static final int schedule_tabs = 2131296686;
    public static final int schedule_vp = 2131296688;
    /**
     * select_result 707 comes after select_dialog_listview (706). selected_contact 709 comes after
     * selected (708), the same bare-name-first pattern as day and day_selector.
     */
    public static final int select_result = 2131296707;
    public static final int selected_contact = 2131296709;
    /**
     * splash_ad_container is 725, between spacer (724) and split_action_bar (726). "spla" sorts
     * before "spli".
     */
    public static final int splash_ad_container = 2131296725;
    public static final int sub_list = 2131296736;
    public static final int sub_name = 2131296737;
    /**
     * switch_weekend_only 740 and switcher 741 keep the rule that a letter sorts before '_'.
     * Otherwise the ordering would put switcher first.
     */
    public static final int switch_weekend_only = 2131296740;
    public static final int switcher = 2131296741;
    /**
     * tab_icon 743 and tab_text 744 come after tabMode (742), since 'M' sorts before '_'. The tag_
     * names follow at 745 to 747.
     */
    public static final int tab_icon = 2131296743;
    public static final int tab_text = 2131296744;
    public static final int temperature = 2131296748;
    public static final int term_item = 2131296749;
    public static final int term_text = 2131296750;
    /**
     * time_against 761, time_list 762 and time_range 764 leave 763 for time_lucky_fierce_label,
     * declared lower. timepicker 766 follows time_title (765), also declared lower.
     */
    public static final int time_against = 2131296761;
    public static final int time_list = 2131296762;
    public static final int time_range = 2131296764;
    public static final int timepicker = 2131296766;
    /**
     * tvWebTitle is 790, tvTitle (declared lower) is 789, and tv_agreement is 791. 'T' and 'W'
     * both sort before '_'.
     */
    public static final int tvWebTitle = 2131296790;
    public static final int tv_agreement = 2131296791;
    public static final int tv_info_usage = 2131296792;
    public static final int tv_privacy = 2131296793;
    /**
     * The upcoming_ names run from 797 to 806 without a hole. upcoming_title (807), declared
     * lower, closes the run just before update_birth_linear.
     */
    public static final int upcoming_content = 2131296797;
    public static final int upcoming_content_container = 2131296798;
    public static final int upcoming_finished = 2131296799;
    public static final int upcoming_important = 2131296800;
    public static final int upcoming_input = 2131296801;
    public static final int upcoming_list = 2131296802;
    public static final int upcoming_remind = 2131296803;
    public static final int upcoming_remind_time = 2131296804;
    public static final int upcoming_swipe = 2131296805;
    public static final int upcoming_time = 2131296806;
    /**
     * The update_ names run from 808 to 835. Only update_name_linear (819) is declared elsewhere,
     * between update_memory_remind_time (818) and update_need_memory_recurrence (820).
     */
    public static final int update_birth_linear = 2131296808;
    public static final int update_birth_remind_time = 2131296809;
    public static final int update_birthday_time = 2131296810;
    public static final int update_clear_remind = 2131296811;
    public static final int update_constellation = 2131296812;
    public static final int update_important_state = 2131296813;
    public static final int update_important_state_img = 2131296814;
    public static final int update_important_state_text = 2131296815;
    public static final int update_load_from_contacts = 2131296816;
    public static final int update_memory_input = 2131296817;
    public static final int update_memory_remind_time = 2131296818;
    public static final int update_need_memory_recurrence = 2131296820;
    public static final int update_need_remind_birth = 2131296821;
    public static final int update_need_remind_memory = 2131296822;
    public static final int update_need_remind_recurrence = 2131296823;
    public static final int update_person_name = 2131296824;
    public static final int update_remind_end_time = 2131296825;
    public static final int update_remind_freq = 2131296826;
    public static final int update_remind_linear = 2131296827;
    public static final int update_remind_location = 2131296828;
    public static final int update_remind_remark = 2131296829;
    public static final int update_remind_time = 2131296830;
    public static final int update_remind_title = 2131296831;
    public static final int update_remind_type = 2131296832;
    public static final int update_upcoming_input = 2131296833;
    public static final int update_upcoming_remind = 2131296834;
    public static final int update_upcoming_remind_time = 2131296835;
    /**
     * The weather_ names take 840 to 851. weather_content_container (843), declared lower, sits
     * between weather_container (842) and weather_date (844). webContent follows at 852.
     */
    public static final int weather_back = 2131296840;
    public static final int weather_condition_img = 2131296841;
    public static final int weather_container = 2131296842;
    public static final int weather_date = 2131296844;
    public static final int weather_forecasts = 2131296845;
    public static final int weather_loading = 2131296846;
    public static final int weather_location = 2131296847;
    public static final int weather_pic = 2131296848;
    public static final int weather_state = 2131296849;
    public static final int weather_temperature = 2131296850;
    public static final int weather_temperature_and_wind = 2131296851;
    public static final int webContent = 2131296852;
    /**
     * week_pagers 855 and week_select_list 856 are neighbours of week (853) and week_calendar_view
     * (854) from the lower part. weeks_bar (857) comes after them because 's' sorts after '_'.
     */
    public static final int week_pagers = 2131296855;
    public static final int week_select_list = 2131296856;
    /**
     * wu_xing is 862 and the xing_xiu_ names take 863 to 865. They come after the wrap names from
     * the lower part (withText 858 to wrap_reverse 861), since 'u' and 'x' follow "wr".
     */
    public static final int wu_xing = 2131296862;
    public static final int xing_xiu_content = 2131296863;
    public static final int xing_xiu_label = 2131296864;
    public static final int xing_xiu_ll = 2131296865;
    /**
     * zhi_sh_content (867) and zhi_shen (868) come after year (866). Here "sh_" sorts before
     * "she", so the underscored name comes first.
     */
    public static final int zhi_sh_content = 2131296867;
    public static final int zhi_shen = 2131296868;

    /**
     * ALT through SYM are the six values 2131296256 to 2131296261, one apart. All-uppercase names
     * sort before any lowercase name, so they come before account_cancel (262).
     */
    public static final int ALT = 2131296256;

    public static final int CTRL = 2131296257;

    public static final int FUNCTION = 2131296258;

    public static final int META = 2131296259;

    public static final int SHIFT = 2131296260;

    public static final int SYM = 2131296261;

    /**
     * action0 (265) and the action_bar names fill the steps after account_save (264). action0
     * precedes action_bar because the digit '0' sorts before '_'.
     */
    public static final int action0 = 2131296265;

    public static final int action_bar = 2131296266;

    public static final int action_bar_activity_content = 2131296267;

    public static final int action_bar_container = 2131296268;

    public static final int action_bar_root = 2131296269;

    public static final int action_bar_spinner = 2131296270;

    public static final int action_bar_subtitle = 2131296271;

    public static final int action_bar_title = 2131296272;

    public static final int action_container = 2131296273;

    public static final int action_context_bar = 2131296274;

    public static final int action_divider = 2131296275;

    public static final int action_image = 2131296276;

    public static final int action_menu_divider = 2131296277;

    public static final int action_menu_presenter = 2131296278;

    public static final int action_mode_bar = 2131296279;

    /**
     * baseline 312 and beginning 313 follow bar_title (310) and barrier (311), and come before
     * birth_content_container (314) in the upper block.
     */
    public static final int baseline = 2131296312;

    public static final int beginning = 2131296313;

    public static final int birth_time_label = 2131296318;

    public static final int birthday_label = 2131296321;

    public static final int blocking = 2131296324;

    public static final int bottom = 2131296325;

    /**
     * The bottom_border_ names are 326 to 329 and the corner names are 330 to 334. bottom_part
     * (332) falls between bottom_left_top_corner (331) and bottom_right_bottom_corner (333)
     * because "pa" sorts between "le" and "ri".
     */
    public static final int bottom_border_bottom = 2131296326;

    public static final int bottom_border_left = 2131296327;

    public static final int bottom_border_right = 2131296328;

    public static final int bottom_border_top = 2131296329;

    public static final int bottom_left_bottom_corner = 2131296330;

    public static final int bottom_left_top_corner = 2131296331;

    public static final int bottom_part = 2131296332;

    public static final int bottom_right_bottom_corner = 2131296333;

    public static final int bottom_right_top_corner = 2131296334;

    /**
     * btnCancel 335, btnSubmit 336 and buttonPanel 337 lead straight into calendar_app (338).
     * "btn" sorts before "but" because 'n' sorts before 'u'.
     */
    public static final int btnCancel = 2131296335;

    public static final int btnSubmit = 2131296336;

    public static final int buttonPanel = 2131296337;

    /**
     * alertTitle 295 comes right after add_new_event (293) and air_quality (294). It belongs to
     * the same run as alert_cancel_pick (296), even though it is declared far from it.
     */
    public static final int alertTitle = 2131296295;

    public static final int alignBounds = 2131296304;

    public static final int alignMargins = 2131296305;

    /**
     * all (306) and always (307) follow alignMargins (305). In character order "all" ends before
     * "alw", and a prefix sorts before its extension.
     */
    public static final int all = 2131296306;

    public static final int always = 2131296307;

    public static final int async = 2131296308;

    public static final int auto = 2131296309;

    public static final int bar_title = 2131296310;

    public static final int barrier = 2131296311;

    /**
     * snackbar_text is declared before snackbar_action but holds the larger value, 718 against
     * 717. Declaration order does not follow value order.
     */
    public static final int snackbar_text = 2131296718;

    public static final int snackbar_action = 2131296717;

    public static final int italic = 2131296542;

    /**
     * forever 468 sits between forecast_weather_text (467) and fortune_hint (469). "fore" then
     * "fort" keeps name order across the two halves of the class.
     */
    public static final int forever = 2131296468;

    public static final int title = 2131296767;

    /**
     * month 590 precedes month_calendar_container (591), month_calendar_view (592) and
     * month_pagers (593). week (853) and weeks_bar (857) bracket the week_ names in the same way.
     */
    public static final int month = 2131296590;

    public static final int week = 2131296853;

    public static final int weeks_bar = 2131296857;

    public static final int action_mode_bar_stub = 2131296280;
    public static final int action_mode_close_button = 2131296281;
    public static final int action_text = 2131296282;
    public static final int actions = 2131296283;
    public static final int activity_chooser_view_content = 2131296284;
    /**
     * can_dos_label 345 and can_not_dos_label 347 fill the holes around can_dos_tab (346) in the
     * upper block. cancel_action 348 then leads into cancel_change (349).
     */
    public static final int can_dos_label = 2131296345;
    public static final int can_not_dos_label = 2131296347;
    public static final int cancel_action = 2131296348;
    /**
     * The center names take 355 to 357, after calendar_main_tabs' neighbours, and are followed by
     * chains (358) and checkbox (359). That is how the upper chinese_ names begin at 360.
     */
    public static final int center = 2131296355;
    public static final int center_horizontal = 2131296356;
    public static final int center_vertical = 2131296357;
    public static final int chains = 2131296358;
    public static final int checkbox = 2131296359;
    public static final int chronometer = 2131296364;
    public static final int city_layout = 2131296368;
    public static final int clip_horizontal = 2131296373;
    public static final int clip_vertical = 2131296374;
    public static final int close_dialog = 2131296375;
    public static final int collapseActionView = 2131296377;
    public static final int column = 2131296378;
    public static final int column_reverse = 2131296379;
    public static final int container = 2131296384;
    public static final int content = 2131296385;
    public static final int contentPanel = 2131296386;
    public static final int content_container = 2131296387;
    public static final int coordinator = 2131296388;
    public static final int create_hint = 2131296389;
    public static final int custom = 2131296395;
    public static final int customPanel = 2131296396;
    public static final int day = 2131296404;
    public static final int decor_content_parent = 2131296406;
    public static final int default_activity_button = 2131296407;
    /**
     * The design_ names take 413 to 417, right after delete_upcoming (412) from the upper block.
     * dialog_links, dialog_title and dimensions continue the sequence to 420.
     */
    public static final int design_bottom_sheet = 2131296413;
    public static final int design_menu_item_action_area = 2131296414;
    public static final int design_menu_item_action_area_stub = 2131296415;
    public static final int design_menu_item_text = 2131296416;
    public static final int design_navigation_view = 2131296417;
    public static final int dialog_links = 2131296418;
    public static final int dialog_title = 2131296419;
    public static final int dimensions = 2131296420;
    public static final int direct = 2131296421;
    public static final int disableHome = 2131296422;
    public static final int disagree_exit = 2131296423;
    /**
     * The download_confirm_ names run from 424 to 430 without a hole. edit_birthday then starts at
     * 431 in the upper block.
     */
    public static final int download_confirm_close = 2131296424;
    public static final int download_confirm_confirm = 2131296425;
    public static final int download_confirm_content = 2131296426;
    public static final int download_confirm_holder = 2131296427;
    public static final int download_confirm_progress_bar = 2131296428;
    public static final int download_confirm_reload_button = 2131296429;
    public static final int download_confirm_root = 2131296430;
    public static final int edit_query = 2131296433;
    /**
     * end 438 and end_padder 440 bracket end_by_time (439) from the upper block. enterAlways (442)
     * and enterAlwaysCollapsed (443) follow ensure_pick (441).
     */
    public static final int end = 2131296438;
    public static final int end_padder = 2131296440;
    public static final int enterAlways = 2131296442;
    public static final int enterAlwaysCollapsed = 2131296443;
    public static final int exitUntilCollapsed = 2131296444;
    public static final int expand_activities_button = 2131296445;
    public static final int expanded_menu = 2131296446;
    public static final int fill = 2131296456;
    public static final int fill_horizontal = 2131296457;
    public static final int fill_vertical = 2131296458;
    public static final int filled = 2131296459;
    public static final int fixed = 2131296462;
    public static final int flex_end = 2131296463;
    public static final int flex_start = 2131296464;
    public static final int forecast_container = 2131296465;
    public static final int fortune_hint = 2131296469;
    public static final int fragment_container = 2131296472;
    public static final int gender_label = 2131296477;
    public static final int ghost_view = 2131296478;
    public static final int gone = 2131296482;
    public static final int grant_permissions = 2131296483;
    public static final int group_divider = 2131296484;
    public static final int groups = 2131296486;
    public static final int homeAsUp = 2131296493;
    public static final int horizontal = 2131296494;
    public static final int hotspot_title = 2131296496;
    /**
     * hour 497 comes right before hour_selector (498) in the upper block. The same ordering gives
     * day before day_selector and month before month_pagers.
     */
    public static final int hour = 2131296497;
    public static final int icon = 2131296500;
    public static final int icon_group = 2131296501;
    public static final int ifRoom = 2131296502;
    public static final int image = 2131296503;
    public static final int info = 2131296508;
    public static final int inner_inner_line = 2131296510;
    public static final int inner_line_top = 2131296511;
    public static final int inquiry_right = 2131296529;
    public static final int inquiry_time_range = 2131296534;
    public static final int invisible = 2131296540;
    /**
     * item_touch_helper_previous_elevation 544 lies between item_selector (543) and ivBack (545).
     * "item_s" sorts before "item_t".
     */
    public static final int item_touch_helper_previous_elevation = 2131296544;
    public static final int iv_logo = 2131296546;
    public static final int labeled = 2131296550;
    public static final int largeLabel = 2131296551;
    public static final int layDown = 2131296552;
    public static final int left = 2131296553;
    public static final int line1 = 2131296555;
    public static final int line3 = 2131296556;
    public static final int listMode = 2131296557;
    public static final int list_item = 2131296558;
    public static final int masked = 2131296566;
    public static final int media_actions = 2131296568;
    public static final int message = 2131296576;
    public static final int middle = 2131296577;
    public static final int middle_append_info = 2131296578;
    public static final int min = 2131296579;
    public static final int mini = 2131296581;
    public static final int modern_text_title = 2131296589;
    public static final int month_calendar_container = 2131296591;
    public static final int month_calendar_view = 2131296592;
    public static final int mtrl_child_content_container = 2131296596;
    public static final int mtrl_internal_children_alpha_tag = 2131296597;
    public static final int multiply = 2131296598;
    public static final int name_label = 2131296600;
    public static final int name_linear = 2131296601;
    public static final int navigation_header_container = 2131296603;
    public static final int never = 2131296608;
    public static final int none = 2131296613;
    public static final int normal = 2131296614;
    public static final int notification_background = 2131296619;
    public static final int notification_main_column = 2131296620;
    public static final int notification_main_column_container = 2131296621;
    public static final int nowrap = 2131296622;
    /**
     * options1, options2 and options3 take 623 to 625 in digit order, and optionspicker (626)
     * follows because digits sort before letters.
     */
    public static final int options1 = 2131296623;
    public static final int options2 = 2131296624;
    public static final int options3 = 2131296625;
    public static final int optionspicker = 2131296626;
    public static final int outline = 2131296627;
    public static final int outmost_container = 2131296628;
    public static final int packed = 2131296629;
    public static final int page_container = 2131296630;
    public static final int parallax = 2131296631;
    public static final int parent = 2131296632;
    public static final int parentPanel = 2131296633;
    public static final int parent_matrix = 2131296634;
    public static final int percent = 2131296637;
    public static final int permission_desc = 2131296638;
    public static final int permission_desc_title = 2131296639;
    public static final int permission_list = 2131296640;
    public static final int permission_title = 2131296641;
    public static final int phone_label = 2131296644;
    public static final int pin = 2131296645;
    public static final int progress_circular = 2131296648;
    public static final int progress_horizontal = 2131296649;
    public static final int pullOut = 2131296650;
    public static final int radio = 2131296653;
    public static final int range_label = 2131296654;
    public static final int rate_bar = 2131296655;
    public static final int reminds_title = 2131296671;
    public static final int right = 2131296674;
    public static final int right_icon = 2131296675;
    public static final int right_side = 2131296676;
    public static final int row = 2131296677;
    public static final int row_reverse = 2131296678;
    public static final int rv_topbar = 2131296679;
    public static final int save_image_matrix = 2131296680;
    public static final int save_non_transition_alpha = 2131296682;
    public static final int save_scale_type = 2131296683;
    public static final int schedule_title = 2131296687;
    public static final int screen = 2131296689;
    public static final int scroll = 2131296690;
    public static final int scrollIndicatorDown = 2131296691;
    public static final int scrollIndicatorUp = 2131296692;
    public static final int scrollView = 2131296693;
    public static final int scrollable = 2131296694;
    /**
     * The search_ names run from 695 to 704. search_edit_frame (699) and search_go_btn (700) are
     * ordered after search_close_btn (698) by their first letters.
     */
    public static final int search_badge = 2131296695;
    public static final int search_bar = 2131296696;
    public static final int search_button = 2131296697;
    public static final int search_close_btn = 2131296698;
    public static final int search_edit_frame = 2131296699;
    public static final int search_go_btn = 2131296700;
    public static final int search_mag_icon = 2131296701;
    public static final int search_plate = 2131296702;
    public static final int search_src_text = 2131296703;
    public static final int search_voice_btn = 2131296704;
    public static final int second = 2131296705;
    public static final int select_dialog_listview = 2131296706;
    public static final int selected = 2131296708;
    public static final int setting_title = 2131296710;
    public static final int shortcut = 2131296711;
    public static final int showCustom = 2131296712;
    public static final int showHome = 2131296713;
    public static final int showTitle = 2131296714;
    public static final int skip_view = 2131296715;
    public static final int smallLabel = 2131296716;
    public static final int snap = 2131296719;
    public static final int snapMargins = 2131296720;
    public static final int space_around = 2131296721;
    public static final int space_between = 2131296722;
    public static final int space_evenly = 2131296723;
    public static final int spacer = 2131296724;
    public static final int split_action_bar = 2131296726;
    public static final int spread = 2131296727;
    public static final int spread_inside = 2131296728;
    public static final int src_atop = 2131296729;
    public static final int src_in = 2131296730;
    public static final int src_over = 2131296731;
    public static final int standard = 2131296732;
    public static final int start = 2131296733;
    public static final int status_bar_latest_event_content = 2131296734;
    public static final int stretch = 2131296735;
    public static final int submenuarrow = 2131296738;
    public static final int submit_area = 2131296739;
    public static final int tabMode = 2131296742;
    /**
     * The tag_ names take 745 to 747 directly after tab_text (744). text (751) comes after
     * temperature (748) and the term_ names (749, 750).
     */
    public static final int tag_transition_group = 2131296745;
    public static final int tag_unhandled_key_event_manager = 2131296746;
    public static final int tag_unhandled_key_listeners = 2131296747;
    public static final int text = 2131296751;
    public static final int text2 = 2131296752;
    public static final int textSpacerNoButtons = 2131296753;
    public static final int textSpacerNoTitle = 2131296754;
    public static final int textStart = 2131296755;
    public static final int text_input_password_toggle = 2131296756;
    public static final int textinput_counter = 2131296757;
    public static final int textinput_error = 2131296758;
    public static final int textinput_helper_text = 2131296759;
    public static final int time = 2131296760;
    public static final int time_lucky_fierce_label = 2131296763;
    public static final int time_title = 2131296765;
    public static final int titleDividerNoCustom = 2131296768;
    public static final int title_template = 2131296769;
    public static final int today_condition = 2131296770;
    public static final int top = 2131296771;
    public static final int topPanel = 2131296772;
    /**
     * The top_border_ names take 773 to 776. top_info (777) separates them from the top_left_ and
     * top_right_ corner names, which run to 781.
     */
    public static final int top_border_bottom = 2131296773;
    public static final int top_border_left = 2131296774;
    public static final int top_border_right = 2131296775;
    public static final int top_border_top = 2131296776;
    public static final int top_info = 2131296777;
    public static final int top_left_bottom_corner = 2131296778;
    public static final int top_left_top_corner = 2131296779;
    public static final int top_right_bottom_corner = 2131296780;
    public static final int top_right_top_corner = 2131296781;
    public static final int top_search_part = 2131296782;
    public static final int touch_outside = 2131296783;
    /**
     * The transition_ names run from 784 to 788, and tvTitle follows at 789. That places
     * tvWebTitle at 790 in the upper block.
     */
    public static final int transition_current_scene = 2131296784;
    public static final int transition_layout_save = 2131296785;
    public static final int transition_position = 2131296786;
    public static final int transition_scene_layoutid_cache = 2131296787;
    public static final int transition_transform = 2131296788;
    public static final int tvTitle = 2131296789;
    public static final int uniform = 2131296794;
    public static final int unlabeled = 2131296795;
    public static final int up = 2131296796;
    public static final int upcoming_title = 2131296807;
    /**
     * update_name_linear 819 is the single update_ name declared outside the update_ run, between
     * 818 and 820.
     */
    public static final int update_name_linear = 2131296819;
    public static final int useLogo = 2131296836;
    public static final int vertical = 2131296837;
    public static final int view_offset_helper = 2131296838;
    public static final int visible = 2131296839;
    public static final int weather_content_container = 2131296843;
    public static final int week_calendar_view = 2131296854;
    public static final int withText = 2131296858;
    public static final int wrap = 2131296859;
    public static final int wrap_content = 2131296860;
    public static final int wrap_reverse = 2131296861;
    /**
     * year is 2131296866, after wrap_reverse (861) in this block. It is followed by the zhi_ names
     * (867, 868) in the upper block.
     */
    public static final int year = 2131296866;
}
