/*
 * lunar-lib: native almanac engine behind com.cyrilio.lunar.LunarJNI.
 *
 * Lunar months and solar terms are computed astronomically (Meeus, "Astronomical Algorithms":
 * truncated VSOP87 Sun with FK5, nutation and aberration corrections; true new moons from the
 * periodic-term series of chapter 49; Espenak-Meeus delta T) and dated in Beijing time (UTC+8).
 * All tables are filled once in JNI_OnLoad and are read-only afterwards, so every native is
 * thread-safe and deterministic.
 */
#include <jni.h>
#include <math.h>
#include <stdarg.h>
#include <string.h>

#define PI 3.14159265358979323846
#define RAD (PI / 180.0)
#define ASEC (RAD / 3600.0)
#define Y0 1899                 /* first Gregorian year with solar terms */
#define Y1 2102                 /* last */
#define NY (Y1 - Y0 + 1)

/* ---------------------------------------------------------------- calendar arithmetic */

static long long fdiv(long long a, long long b) { return a / b - (a % b != 0 && (a < 0) != (b < 0)); }
static int mod(long long a, int b) { return (int)(a - fdiv(a, b) * b); }

static long long jdn_of(long long y, long long m, long long d) {
	long long a = (14 - m) / 12, Y = y + 4800 - a, M = m + 12 * a - 3;
	return d + (153 * M + 2) / 5 + 365 * Y + fdiv(Y, 4) - fdiv(Y, 100) + fdiv(Y, 400) - 32045;
}

/* Lenient (y, m, d) as java.util.Calendar reads it: carry the month, then add d - 1 days. */
static long long jdn_lenient(int y, int m, int d) {
	long long yy = (long long)y + fdiv((long long)m - 1, 12);
	return jdn_of(yy, mod((long long)m - 1, 12) + 1, 1) + (long long)d - 1;
}

static void ymd_of(int j, int *y, int *m, int *d) {
	int a = j + 32044, b = (4 * a + 3) / 146097, c = a - 146097 * b / 4;
	int e = (4 * c + 3) / 1461, f = c - 1461 * e / 4, g = (5 * f + 2) / 153;
	*d = f - (153 * g + 2) / 5 + 1;
	*m = g + 3 - 12 * (g / 10);
	*y = 100 * b + e - 4800 + g / 10;
}

/* ---------------------------------------------------------------- astronomy */

/* Earth heliocentric longitude, VSOP87 (Meeus appendix III): A (1e-8 rad), B, C. */
static const double L0[][3] = {
	{175347046, 0, 0}, {3341656, 4.6692568, 6283.07585}, {34894, 4.6261, 12566.1517},
	{3497, 2.7441, 5753.3849}, {3418, 2.8289, 3.5231}, {3136, 3.6277, 77713.7715},
	{2676, 4.4181, 7860.4194}, {2343, 6.1352, 3930.2097}, {1324, 0.7425, 11506.7698},
	{1273, 2.0371, 529.691}, {1199, 1.1096, 1577.3435}, {990, 5.233, 5884.927},
	{902, 2.045, 26.298}, {857, 3.508, 398.149}, {780, 1.179, 5223.694}, {753, 2.533, 5507.553},
	{505, 4.583, 18849.228}, {492, 4.205, 775.523}, {357, 2.92, 0.067}, {317, 5.849, 11790.629},
	{284, 1.899, 796.298}, {271, 0.315, 10977.079}, {243, 0.345, 5486.778}, {206, 4.806, 2544.314},
	{205, 1.869, 5573.143}, {202, 2.458, 6069.777}, {156, 0.833, 213.299}, {132, 3.411, 2942.463},
	{126, 1.083, 20.775}, {115, 0.645, 0.98}, {103, 0.636, 4694.003}, {102, 0.976, 15720.839},
	{102, 4.267, 7.114}, {99, 6.21, 2146.17}, {98, 0.68, 155.42}, {86, 5.98, 161000.69},
	{85, 1.3, 6275.96}, {85, 3.67, 71430.7}, {80, 1.81, 17260.15}, {79, 3.04, 12036.46},
	{75, 1.76, 5088.63}, {74, 3.5, 3154.69}, {74, 4.68, 801.82}, {70, 0.83, 9437.76},
	{62, 3.98, 8827.39}, {61, 1.82, 7084.9}, {57, 2.78, 6286.6}, {56, 4.39, 14143.5},
	{56, 3.47, 6279.55}, {52, 0.19, 12139.55}, {52, 1.33, 1748.02}, {51, 0.28, 5856.48},
	{49, 0.49, 1194.45}, {41, 5.37, 8429.24}, {41, 2.4, 19651.05}, {39, 6.17, 10447.39},
	{37, 6.04, 10213.29}, {37, 2.57, 1059.38}, {36, 1.71, 2352.87}, {36, 1.78, 6812.77},
	{33, 0.59, 17789.85}, {30, 0.44, 83996.85}, {30, 2.74, 1349.87}, {25, 3.16, 4690.48}};
static const double L1[][3] = {
	{628331966747.0, 0, 0}, {206059, 2.678235, 6283.07585}, {4303, 2.6351, 12566.1517},
	{425, 1.59, 3.523}, {119, 5.796, 26.298}, {109, 2.966, 1577.344}, {93, 2.59, 18849.23},
	{72, 1.14, 529.69}, {68, 1.87, 398.15}, {67, 4.41, 5507.55}, {59, 2.89, 5223.69},
	{56, 2.17, 155.42}, {45, 0.4, 796.3}, {36, 0.47, 775.52}, {29, 2.65, 7.11}, {21, 5.34, 0.98},
	{19, 1.85, 5486.78}, {19, 4.97, 213.3}, {17, 2.99, 6275.96}, {16, 0.03, 2544.31},
	{16, 1.43, 2146.17}, {15, 1.21, 10977.08}, {12, 2.83, 1748.02}, {12, 3.26, 5088.63},
	{12, 5.27, 1194.45}, {12, 2.08, 4694}, {11, 0.77, 553.57}, {10, 1.3, 6286.6},
	{10, 4.24, 1349.87}, {9, 2.7, 242.73}, {9, 5.64, 951.72}, {8, 5.3, 2352.87},
	{6, 2.65, 9437.76}, {6, 4.67, 4690.48}};
static const double L2[][3] = {
	{52919, 0, 0}, {8720, 1.0721, 6283.0758}, {309, 0.867, 12566.152}, {27, 0.05, 3.52},
	{16, 5.19, 26.3}, {16, 3.68, 155.42}, {10, 0.76, 18849.23}, {9, 2.06, 77713.77},
	{7, 0.83, 775.52}, {5, 4.66, 1577.34}, {4, 1.03, 7.11}, {4, 3.44, 5573.14}, {3, 5.14, 796.3},
	{3, 6.05, 5507.55}, {3, 1.19, 242.73}, {3, 6.12, 529.69}, {3, 0.31, 398.15},
	{3, 2.28, 553.57}, {2, 4.38, 5223.69}, {2, 3.75, 0.98}};
static const double L3[][3] = {
	{289, 5.844, 6283.076}, {35, 0, 0}, {17, 5.49, 12566.15}, {3, 5.2, 155.42}, {1, 4.72, 3.52},
	{1, 5.3, 18849.23}, {1, 5.97, 242.73}};
static const double L4[][3] = {{114, 3.142, 0}, {8, 4.13, 6283.08}, {1, 3.84, 12566.15}};

static double vsop(const double (*t)[3], int n, double tau) {
	double s = 0;
	for (int i = 0; i < n; i++) s += t[i][0] * cos(t[i][1] + t[i][2] * tau);
	return s;
}
#define VS(t, tau) vsop(t, (int)(sizeof t / sizeof t[0]), tau)

/* Nutation in longitude (Meeus ch. 22, the terms above 0.004"): D M M' F Om, A + B*T in 0.0001". */
static const double NUT[][7] = {
	{0, 0, 0, 0, 1, -171996, -174.2}, {-2, 0, 0, 2, 2, -13187, -1.6}, {0, 0, 0, 2, 2, -2274, -0.2},
	{0, 0, 0, 0, 2, 2062, 0.2}, {0, 1, 0, 0, 0, 1426, -3.4}, {0, 0, 1, 0, 0, 712, 0.1},
	{-2, 1, 0, 2, 2, -517, 1.2}, {0, 0, 0, 2, 1, -386, -0.4}, {0, 0, 1, 2, 2, -301, 0},
	{-2, -1, 0, 2, 2, 217, -0.5}, {-2, 0, 1, 0, 0, -158, 0}, {-2, 0, 0, 2, 1, 129, 0.1},
	{0, 0, -1, 2, 2, 123, 0}, {2, 0, 0, 0, 0, 63, 0}, {0, 0, 1, 0, 1, 63, 0.1},
	{2, 0, -1, 2, 2, -59, 0}, {0, 0, -1, 0, 1, -58, -0.1}, {0, 0, 1, 2, 1, -51, 0},
	{-2, 0, 2, 0, 0, 48, 0}, {0, 0, -2, 2, 1, 46, 0}, {2, 0, 0, 2, 2, -38, 0}};

/* Apparent geocentric ecliptic longitude of the Sun, in degrees, at Julian Ephemeris Day jde. */
static double sun_lon(double jde) {
	double T = (jde - 2451545.0) / 36525.0, tau = T / 10;
	double L = (VS(L0, tau) + tau * (VS(L1, tau) + tau * (VS(L2, tau) + tau * (VS(L3, tau)
		+ tau * (VS(L4, tau) - tau))))) * 1e-8;       /* L5 = -1e-8 cos(3.14) */
	double lon = L / RAD + 180.0;
	double D = (297.85036 + 445267.111480 * T) * RAD, M = (357.52772 + 35999.050340 * T) * RAD;
	double Mm = (134.96298 + 477198.867398 * T) * RAD, F = (93.27191 + 483202.017538 * T) * RAD;
	double Om = (125.04452 - 1934.136261 * T) * RAD, dpsi = 0;
	for (unsigned i = 0; i < sizeof NUT / sizeof NUT[0]; i++)
		dpsi += (NUT[i][5] + NUT[i][6] * T) * sin(NUT[i][0] * D + NUT[i][1] * M + NUT[i][2] * Mm + NUT[i][3] * F + NUT[i][4] * Om);
	double e = 0.016708634 - 0.000042037 * T, Ms = (357.52911 + 35999.05029 * T) * RAD;
	double C = (1.914602 - 0.004817 * T) * sin(Ms) + (0.019993 - 0.000101 * T) * sin(2 * Ms) + 0.000289 * sin(3 * Ms);
	double R = 1.000001018 * (1 - e * e) / (1 + e * cos(Ms + C * RAD));
	return lon + (-0.09033 + dpsi * 1e-4 - 20.4898 / R) / 3600.0;
}

/* Delta T = TT - UT in seconds (Espenak & Meeus polynomials). */
static double delta_t(double y) {
	double t;
	if (y < 1900) { t = y - 1860; return 7.62 + t * (0.5737 + t * (-0.251754 + t * (0.01680668 + t * (-0.0004473624 + t / 233174)))); }
	if (y < 1920) { t = y - 1900; return -2.79 + t * (1.494119 + t * (-0.0598939 + t * (0.0061966 - 0.000197 * t))); }
	if (y < 1941) { t = y - 1920; return 21.20 + t * (0.84493 + t * (-0.076100 + 0.0020936 * t)); }
	if (y < 1961) { t = y - 1950; return 29.07 + t * (0.407 + t * (-1 / 233.0 + t / 2547)); }
	if (y < 1986) { t = y - 1975; return 45.45 + t * (1.067 + t * (-1 / 260.0 - t / 718)); }
	if (y < 2005) { t = y - 2000; return 63.86 + t * (0.3345 + t * (-0.060374 + t * (0.0017275 + t * (0.000651814 + 0.00002373599 * t)))); }
	if (y < 2050) { t = y - 2000; return 62.92 + t * (0.32217 + 0.005589 * t); }
	t = (y - 1820) / 100;
	return -20 + 32 * t * t - 0.5628 * (2150 - y);
}

/* Beijing civil date (JDN) of the instant jde. */
static int beijing_day(double jde) {
	double ut = jde - delta_t(2000 + (jde - 2451545.0) / 365.25) / 86400.0;
	return (int)floor(ut + 0.5 + 8.0 / 24);
}

/* Instant at which the Sun's apparent longitude reaches lon degrees, near jde. */
static double sun_reaches(double lon, double jde) {
	for (int i = 0; i < 10; i++) {
		double f = fmod(sun_lon(jde) - lon, 360.0);
		if (f > 180) f -= 360; else if (f < -180) f += 360;
		jde -= f * 365.2422 / 360.0;
		if (fabs(f) < 1e-7) break;                      /* 0.01 s */
	}
	return jde;
}

/* True new moon number k (k = 0 near 2000-01-06), Meeus ch. 49. */
static double new_moon(int k) {
	static const double A[14][3] = {
		{299.77, 0.107408, 325}, {251.88, 0.016321, 165}, {251.83, 26.651886, 164},
		{349.42, 36.412478, 126}, {84.66, 18.206239, 110}, {141.74, 53.303771, 62},
		{207.14, 2.453732, 60}, {154.84, 7.306860, 56}, {34.52, 27.261239, 47},
		{207.19, 0.121824, 42}, {291.34, 1.844379, 40}, {161.72, 24.198154, 37},
		{239.56, 25.513099, 35}, {331.55, 3.592518, 23}};
	double T = k / 1236.85, T2 = T * T;
	double jde = 2451550.09766 + 29.530588861 * k + T2 * (0.00015437 + T * (-0.000000150 + 0.00000000073 * T));
	double E = 1 - T * (0.002516 + 0.0000074 * T);
	double M = (2.5534 + 29.10535670 * k - T2 * (0.0000014 + 0.00000011 * T)) * RAD;
	double m = (201.5643 + 385.81693528 * k + T2 * (0.0107582 + T * (0.00001238 - 0.000000058 * T))) * RAD;
	double F = (160.7108 + 390.67050284 * k + T2 * (-0.0016118 + T * (-0.00000227 + 0.000000011 * T))) * RAD;
	double O = (124.7746 - 1.56375588 * k + T2 * (0.0020672 + 0.00000215 * T)) * RAD;
	jde += -0.40720 * sin(m) + 0.17241 * E * sin(M) + 0.01608 * sin(2 * m) + 0.01039 * sin(2 * F)
		+ 0.00739 * E * sin(m - M) - 0.00514 * E * sin(m + M) + 0.00208 * E * E * sin(2 * M)
		- 0.00111 * sin(m - 2 * F) - 0.00057 * sin(m + 2 * F) + 0.00056 * E * sin(2 * m + M)
		- 0.00042 * sin(3 * m) + 0.00042 * E * sin(M + 2 * F) + 0.00038 * E * sin(M - 2 * F)
		- 0.00024 * E * sin(2 * m - M) - 0.00017 * sin(O) - 0.00007 * sin(m + 2 * M)
		+ 0.00004 * sin(2 * m - 2 * F) + 0.00004 * sin(3 * M) + 0.00003 * sin(m + M - 2 * F)
		+ 0.00003 * sin(2 * m + 2 * F) - 0.00003 * sin(m + M + 2 * F) + 0.00003 * sin(m - M + 2 * F)
		- 0.00002 * sin(m - M - 2 * F) - 0.00002 * sin(3 * m + M) + 0.00002 * sin(4 * m);
	for (int i = 0; i < 14; i++)
		jde += A[i][2] * 1e-6 * sin((A[i][0] + A[i][1] * k - (i == 0 ? 0.009173 * T2 : 0)) * RAD);
	return jde;
}

/* ---------------------------------------------------------------- lunar calendar tables */

#define DAY_MIN 2415355         /* 1900-12-01 */
#define DAY_MAX 2488799         /* 2101-12-31 */
#define MAXM 2600

typedef struct { int start; short year; signed char month, leap; } Month;

static int g_term[NY][24];      /* Beijing JDN of term i of year Y0 + row; i = 0 小寒 (285°) ... 23 冬至 */
static Month g_month[MAXM];     /* lunar months in order, with one sentinel start after the last */
static int g_nmonth;

/* Month starts where the official tables differ from the UTC+8 computation: (computed date, shift).
 * The new moons of 1914-11-18, 1916-02-04 and 1920-11-11 fall minutes after midnight UTC+8 but
 * before midnight of the Beijing local time the calendar then used; that of 2057-09-28 falls
 * seconds before midnight, well within the uncertainty of delta T. */
static const short OFFICIAL[][4] = {{1914, 11, 18, -1}, {1916, 2, 4, -1}, {1920, 11, 11, -1}, {2057, 9, 28, 1}};

/* Month starts (Beijing JDN) from just before 冬至 Y0 to after 冬至 Y1; terms of every year. */
static void build_tables(void) {
	static int nm[MAXM];
	int n = 0, k0 = (int)floor((Y0 + 1 - 2000) * 12.3685);    /* a new moon after 冬至 Y0 */
	for (int y = Y0; y <= Y1; y++)
		for (int i = 0; i < 24; i++)
			g_term[y - Y0][i] = beijing_day(sun_reaches(fmod(285 + 15 * i, 360), jdn_of(y, 1, 1) + 5 + 15.2184 * i));
	while (beijing_day(new_moon(k0)) > g_term[0][23]) k0--;
	for (int k = k0; n < MAXM && (n == 0 || nm[n - 1] <= g_term[NY - 1][23] + 60); k++) {
		nm[n] = beijing_day(new_moon(k));
		for (unsigned i = 0; i < sizeof OFFICIAL / sizeof OFFICIAL[0]; i++)
			if (nm[n] == jdn_of(OFFICIAL[i][0], OFFICIAL[i][1], OFFICIAL[i][2])) nm[n] += OFFICIAL[i][3];
		n++;
	}
	/* Each suì runs from the month holding 冬至 of y - 1 up to the one holding 冬至 of y. */
	int a = 0;
	g_nmonth = 0;
	for (int y = Y0 + 1; y <= Y1; y++) {
		int b = a, leap = -1, num = 11, year = y - 1;
		while (nm[b + 1] <= g_term[y - Y0][23]) b++;
		if (b - a == 13)
			for (int i = 1; i < 13 && leap < 0; i++) {
				int has = 0;
				for (int j = 1; j < 23; j += 2) {
					int t = g_term[y - Y0][j];
					if (t >= nm[a + i] && t < nm[a + i + 1]) has = 1;
				}
				if (!has) leap = i;
			}
		for (int i = 0; i < b - a; i++) {
			Month *m = &g_month[g_nmonth++];
			if (i > 0 && i != leap) num = num % 12 + 1;
			if (num == 1 && i != leap) year = y;
			m->start = nm[a + i]; m->year = (short)year; m->month = (signed char)num; m->leap = i == leap;
		}
		a = b;
	}
	g_month[g_nmonth].start = nm[a];
}

static int find_month(int j) {
	int lo = 0, hi = g_nmonth - 1;
	while (lo < hi) {
		int mid = (lo + hi + 1) / 2;
		if (g_month[mid].start <= j) lo = mid; else hi = mid - 1;
	}
	return lo;
}

/* Index 0..23 of the term on day j, else -1. */
static int term_on(int j) {
	int y, m, d;
	ymd_of(j, &y, &m, &d);                              /* terms are looked up in year y */
	for (int i = 0; i < 24; i++)
		if (g_term[y - Y0][i] == j) return i;
	return -1;
}

/* ---------------------------------------------------------------- names and texts */

static const char G[] = "甲乙丙丁戊己庚辛壬癸", Z[] = "子丑寅卯辰巳午未申酉戌亥", ANIMAL[] = "鼠牛虎兔龙蛇马羊猴鸡狗猪";
static const char *const TERM[24] = {"小寒", "大寒", "立春", "雨水", "惊蛰", "春分", "清明", "谷雨", "立夏", "小满", "芒种", "夏至",
	"小暑", "大暑", "立秋", "处暑", "白露", "秋分", "寒露", "霜降", "立冬", "小雪", "大雪", "冬至"};
static const char *const MONTH[12] = {"正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月"};
static const char DAYNUM[] = "一二三四五六七八九十";
static const char *const DIR4[4] = {"南", "东", "北", "西"};      /* 煞 by branch mod 4: 申子辰 巳酉丑 寅午戌 亥卯未 */

/* 黄黑道 gods: name, explanation. Nature: 吉 for the bits of HUANGDAO. */
static const char *const GOD12[12][2] = {
	{"青龙", "黄道吉神，主喜庆，诸事顺遂"}, {"明堂", "黄道吉神，主贵人相助，利于办事"}, {"天刑", "黑道凶神，主刑罚，诸事不利"},
	{"朱雀", "黑道凶神，主口舌是非，忌诉讼"}, {"金匮", "黄道吉神，主财运，利于嫁娶求财"}, {"天德", "黄道吉神，主福德，诸事皆宜"},
	{"白虎", "黑道凶神，主血光，宜祭祀，余事不利"}, {"玉堂", "黄道吉神，主贵显，利于求职开业"}, {"天牢", "黑道凶神，主阻滞，忌行动"},
	{"玄武", "黑道凶神，主盗贼口舌，忌诉讼"}, {"司命", "黄道吉神，白天办事吉利"}, {"勾陈", "黑道凶神，主纠缠拖延，忌动土"}};
#define HUANGDAO 0x4B3          /* 青龙 明堂 金匮 天德 玉堂 司命 */

static const char *const JISHEN[14][2] = {
	{"天德", "天之福德所在，百事皆宜"}, {"天德合", "与天德相合之日，诸事吉利"}, {"月德", "月中福德所在，宜修造宴会"},
	{"月德合", "与月德相合之日，百福并集"}, {"天赦", "赦罪宽恕之日，宜消灾祈福"}, {"天恩", "上天施恩之日，宜施恩行善"},
	{"月恩", "月中恩惠所在，宜营造婚姻"}, {"四相", "四时王相之日，宜修营起工"}, {"时德", "四时之德，宜庆贺宴乐"},
	{"母仓", "五行生养之日，宜纳财栽种牧养"}, {"六合", "日月相合，宜结婚会友立约"}, {"三合", "三合相会，宜结婚交易立约"},
	{"天马", "天之驿骑，宜出行求财"}, {"驿马", "驿骑之神，宜出行移徙"}};
static const char *const XIONGSHEN[15][2] = {
	{"岁破", "与太岁相冲之日，诸事不宜"}, {"月破", "与月建相冲之日，诸事不宜"}, {"月煞", "月中凶煞，忌宴会嫁娶"},
	{"灾煞", "主灾祸，忌出行修造"}, {"劫煞", "主劫夺，忌出行交易"}, {"月刑", "月中刑伤之日，诸事不利"},
	{"月厌", "月中阴暗之日，忌嫁娶出行"}, {"天罡", "天之凶星，诸事不宜"}, {"河魁", "凶星，忌兴造"},
	{"四废", "四时休废之日，诸事不宜"}, {"归忌", "忌远行归家、移徙嫁娶"}, {"重日", "凶事重复之日，忌办丧事"},
	{"四离", "二分二至前一日，忌出行嫁娶"}, {"四绝", "四立前一日，忌出行上任"}, {"杨公忌", "杨公所定忌日，诸事不宜"}};
static const char *const HOURGOD[5][2] = {
	{"日禄", "日干的禄位，主福禄"}, {"日破", "与日支相冲之时，诸事不宜"}, {"旬空", "旬中空亡之时，谋事难成"},
	{"路空", "截路空亡之时，忌出行"}, {"五不遇", "时干克日干，谋事难遇"}};

static const char OFFICER[] = "建除满平定执破危成收开闭";
static const char *const OFFICER_TEXT[12] = {"万物之始，宜出行上任，忌动土", "除旧布新，宜扫除求医", "丰收圆满，宜祭祀纳财",
	"平常之日，宜修整道路墙垣", "安定之日，宜嫁娶立约", "执持之日，宜修造捕捉", "冲破之日，诸事不宜，宜治病破屋",
	"危险之日，宜祭祀，忌登高乘船", "成就之日，诸事皆宜", "收获之日，宜纳财收藏", "开通之日，诸事皆宜", "闭塞之日，宜安葬筑堤"};
static const char XIU[] = "角亢氐房心尾箕斗牛女虚危室壁奎娄胃昴毕觜参井鬼柳星张翼轸";
static const char XIU_FULL[] = "角木蛟亢金龙氐土貉房日兔心月狐尾火虎箕水豹斗木獬牛金牛女土蝠虚日鼠危月燕室火猪壁水貐"
	"奎木狼娄金狗胃土雉昴日鸡毕月乌觜火猴参水猿井木犴鬼金羊柳土獐星日马张月鹿翼火蛇轸水蚓";
#define XIU_GOOD 0xA35B0E9      /* 角房尾箕斗室壁娄胃毕参井张轸 */
static const char NAYIN[] = "海中金炉中火大林木路旁土剑锋金山头火涧下水城头土白蜡金杨柳木泉中水屋上土霹雳火松柏木长流水"
	"沙中金山下火平地木壁上土金箔金覆灯火天河水大驿土钗钏金桑柘木大溪水沙中土天上火石榴木大海水";
static const char *const PENGZU_G[10] = {"甲不开仓财物耗散", "乙不栽植千株不长", "丙不修灶必见灾殃", "丁不剃头头必生疮",
	"戊不受田田主不祥", "己不破券二比并亡", "庚不经络织机虚张", "辛不合酱主人不尝", "壬不泱水更难提防", "癸不词讼理弱敌强"};
static const char *const PENGZU_Z[12] = {"子不问卜自惹祸殃", "丑不冠带主不还乡", "寅不祭祀神鬼不尝", "卯不穿井水泉不香",
	"辰不哭泣必主重丧", "巳不远行财物伏藏", "午不苫盖屋主更张", "未不服药毒气入肠", "申不安床鬼祟入房",
	"酉不会客醉坐颠狂", "戌不吃犬作怪上床", "亥不嫁娶不利新郎"};
static const char *const TAI_G[5] = {"门", "碓磨", "厨灶", "仓库", "房床"};
static const char *const TAI_Z[6] = {"碓", "厕", "炉", "门", "栖", "床"};
static const char *const TAI_DIR[13] = {"外东南", "外正南", "外西南", "外正西", "外西北", "外正北", "房内北", "房内中",
	"房内南", "房内东", "外东北", "外正东", "外东南"};
static const char TAI_RUN[13] = {2, 5, 6, 5, 6, 5, 5, 2, 4, 5, 6, 5, 4};
static const char *const XI_DIR[5] = {"东北", "西北", "西南", "正南", "东南"};
static const char *const CAI_DIR[5] = {"东北", "西南", "正北", "正东", "正南"};
static const char *const FU_DIR[10] = {"东南", "东南", "正东", "正东", "正北", "正南", "西南", "西南", "西北", "正西"};

/* The 宜/忌 vocabulary with its explanations. */
static const char *const WORD[][2] = {
	{"嫁娶", "男娶女嫁，举行婚礼"}, {"订盟", "订婚，交换婚书或定亲礼物"}, {"纳采", "男方向女方送聘礼，议定婚事"},
	{"入宅", "搬入新居居住"}, {"移徙", "搬家迁居"}, {"出行", "外出旅行或远行"}, {"开市", "商铺开张或新店开业"},
	{"交易", "订立买卖合约，进行交易"}, {"动土", "建房开工时第一次挖土"}, {"修造", "修建或改建房屋"},
	{"祭祀", "祭拜祖先或神明"}, {"祈福", "祈求神明降福、许愿"}, {"安葬", "举行葬礼，埋葬逝者"},
	{"冠笄", "举行成年礼"}, {"纳婿", "招女婿入赘"}, {"会亲友", "拜访亲戚朋友，聚会宴客"}, {"安床", "安放床铺"},
	{"合帐", "制作或悬挂蚊帐"}, {"裁衣", "裁制新衣"}, {"求嗣", "祈求子嗣"}, {"沐浴", "洗浴斋戒"},
	{"剃头", "理发，或为初生婴儿剃胎发"}, {"整手足甲", "修剪手脚指甲"}, {"求医", "求医问诊"}, {"疗病", "治疗疾病或做手术"},
	{"入学", "拜师入学，开始学习"}, {"扫舍", "打扫房屋，清洁居所"}, {"乘船", "乘船出行"}, {"捕捉", "捕捉害虫或猎捕动物"},
	{"畋猎", "打猎"}, {"结网", "编织渔网"}, {"取渔", "捕鱼"}, {"纳畜", "购买或饲养家畜"}, {"牧养", "放牧饲养牲畜"},
	{"栽种", "种植花木庄稼"}, {"立券", "订立合同契约"}, {"纳财", "收账进货，购置产业"}, {"开仓", "开仓放货或出粮"},
	{"出货财", "出货售卖或放款"}, {"上任", "就职上任"}, {"词讼", "打官司，提起诉讼"}, {"破土", "为埋葬开挖墓穴"},
	{"起基", "建房打地基"}, {"竖柱", "竖立房屋柱子"}, {"上梁", "安装房屋大梁"}, {"盖屋", "建房封顶，盖屋顶"},
	{"安门", "安装大门"}, {"作灶", "安装炉灶"}, {"开池", "开挖池塘"}, {"穿井", "开凿水井"}, {"开渠", "开挖沟渠"},
	{"拆卸", "拆除旧房或建筑"}, {"修饰垣墙", "粉刷修饰墙面"}, {"平治道涂", "修整铺平道路"}, {"破屋", "拆毁房屋"},
	{"坏垣", "拆除围墙"}, {"伐木", "砍伐树木"}, {"筑堤", "修筑堤坝"}, {"补垣", "修补墙垣"}, {"塞穴", "堵塞洞穴和漏洞"},
	{"斋醮", "设坛祈祷，做法事"}, {"开光", "为神像佛像开光"}, {"塑绘", "塑造或绘制神像"}, {"出火", "将神位移出，暂放他处"},
	{"安香", "安放神位，供奉香火"}, {"谢土", "建筑完工后祭谢土神"}, {"除服", "守丧期满，脱去孝服"}, {"成服", "穿上孝服"},
	{"入殓", "将逝者放入棺木"}, {"移柩", "移动灵柩"}, {"启攒", "开棺拾骨，迁葬"}, {"修坟", "修整坟墓"}, {"立碑", "竖立墓碑"}};
#define NWORD ((int)(sizeof WORD / sizeof WORD[0]))

static const char *const CATEGORY[6][2] = {
	{"常用", "嫁娶 订盟 纳采 入宅 移徙 出行 开市 交易 动土 修造 祭祀 祈福 安葬"},
	{"婚姻", "嫁娶 纳采 订盟 冠笄 纳婿 会亲友 安床 合帐 裁衣 求嗣"},
	{"生活", "出行 移徙 入宅 沐浴 剃头 整手足甲 求医 疗病 入学 扫舍 乘船 捕捉 畋猎 结网 取渔 纳畜 牧养 栽种"},
	{"工商", "开市 立券 交易 纳财 开仓 出货财 上任 词讼"},
	{"建筑", "动土 破土 修造 起基 竖柱 上梁 盖屋 安门 作灶 开池 穿井 开渠 拆卸 修饰垣墙 平治道涂 破屋 坏垣 伐木 筑堤 补垣 塞穴"},
	{"祭祀", "祭祀 祈福 斋醮 开光 塑绘 出火 安香 谢土 除服 成服 入殓 移柩 启攒 安葬 修坟 立碑"}};

/* Classical 建除 宜/忌, from 建 to 闭. */
static const char *const OFFICER_YJ[12][2] = {
	{"出行 上任 会亲友 祈福 求嗣 入学", "动土 破土 开仓 穿井 作灶 乘船 安葬"},
	{"祭祀 除服 成服 沐浴 剃头 整手足甲 扫舍 求医 疗病 拆卸", "嫁娶 上任 开市 移徙 出货财"},
	{"祭祀 祈福 嫁娶 裁衣 开市 交易 纳财 开仓 牧养", "上任 求医 疗病 栽种 动土 安葬 修坟"},
	{"祭祀 修饰垣墙 平治道涂 安门 塑绘", "栽种 开渠 穿井 开池"},
	{"祭祀 祈福 冠笄 嫁娶 纳采 订盟 纳婿 会亲友 合帐 交易 立券 纳畜 牧养", "出行 求医 疗病 栽种 词讼"},
	{"祭祀 祈福 立券 修造 起基 竖柱 栽种 捕捉 畋猎 结网 取渔", "开市 出行 移徙 入宅 开仓 出货财"},
	{"求医 疗病 破屋 坏垣", "嫁娶 纳采 订盟 会亲友 开市 交易 立券 纳财 入宅 移徙 出行 上任 动土 破土 修造 上梁 安葬"},
	{"祭祀 祈福 斋醮 安床 纳畜 交易 立券 伐木", "出行 乘船 移徙"},
	{"祈福 嫁娶 纳采 订盟 入学 上任 开市 交易 立券 出火 入宅 移徙 出行 乘船 修造 动土 起基 上梁 盖屋 安门 作灶 安香 开光 栽种", "词讼"},
	{"祈福 求嗣 入学 纳财 纳畜 栽种 捕捉 畋猎 结网 取渔", "出行 破土 安葬"},
	{"祭祀 祈福 求嗣 斋醮 开光 嫁娶 入学 上任 开市 交易 纳财 出货财 出行 移徙 入宅 修造 竖柱 上梁 开池 穿井 开渠", "破土 安葬 伐木"},
	{"筑堤 补垣 塞穴 破土 启攒 入殓 移柩 安葬 修坟 立碑 谢土", "开市 出行 上任 求医 疗病 开渠 移徙 入宅"}};
/* On a 岁破, 四离, 四绝 or 杨公忌 day: words taken out of 宜, words added to 忌. */
static const char BAD_YI[] = "嫁娶 纳采 订盟 开市 交易 立券 入宅 移徙 出行 上任 动土 破土 修造 上梁 安葬";
static const char BAD_JI[] = "嫁娶 开市 入宅 移徙 出行 动土 安葬";

/* Festivals: kind 0 lunar (day 0 = last day of the lunar year), 1 Gregorian, 2 nth Sunday of a month. */
static const struct { char kind, m, d, important; const char *s; } FEST[] = {
	{0, 1, 1, 1, "春节:春节"}, {0, 1, 15, 1, "元宵节:元宵节"}, {0, 5, 5, 1, "端午节:端午节"}, {0, 7, 7, 1, "七夕节:七夕节"},
	{0, 8, 15, 1, "中秋节:中秋节"}, {0, 9, 9, 1, "重阳节:重阳节"}, {0, 12, 0, 1, "除夕:除夕"},
	{0, 2, 2, 0, "龙抬头:龙抬头"}, {0, 7, 15, 0, "中元节:中元节"}, {0, 10, 1, 0, "寒衣节:寒衣节"},
	{0, 10, 15, 0, "下元节:下元节"}, {0, 12, 8, 0, "腊八节:腊八节"}, {0, 12, 23, 0, "小年:小年"},
	{1, 1, 1, 1, "元旦节:元旦"}, {1, 5, 1, 1, "劳动节:国际劳动节"}, {1, 10, 1, 1, "国庆节:国庆节"},
	{1, 2, 14, 0, "情人节:情人节"}, {1, 3, 8, 0, "妇女节:国际妇女节"}, {1, 3, 12, 0, "植树节:植树节"},
	{1, 4, 1, 0, "愚人节:愚人节"}, {1, 5, 4, 0, "青年节:青年节"}, {1, 6, 1, 0, "儿童节:国际儿童节"},
	{1, 7, 1, 0, "建党节:建党节"}, {1, 8, 1, 0, "建军节:建军节"}, {1, 9, 10, 0, "教师节:教师节"},
	{1, 12, 24, 0, "平安夜:平安夜"}, {1, 12, 25, 0, "圣诞节:圣诞节"},
	{2, 5, 2, 0, "母亲节:母亲节"}, {2, 6, 3, 0, "父亲节:父亲节"}};

/* Word lists parsed once: word indices, -1 terminated. */
static signed char g_cat[6][24], g_yj[12][2][32], g_bad_yi[20], g_bad_ji[10];

static int word_index(const char *w, size_t len) {
	for (int i = 0; i < NWORD; i++)
		if (strlen(WORD[i][0]) == len && !memcmp(WORD[i][0], w, len)) return i;
	return -1;
}

static void parse_words(const char *s, signed char *out) {
	int n = 0;
	while (*s) {
		size_t len = strcspn(s, " ");
		out[n++] = (signed char)word_index(s, len);
		s += len + (s[len] == ' ');
	}
	out[n] = -1;
}

static int has_word(const signed char *l, int w) {
	for (; *l >= 0; l++) if (*l == w) return 1;
	return 0;
}

/* ---------------------------------------------------------------- strings */

typedef struct { char b[512]; int n; } Buf;

static Buf *put(Buf *b, const char *s) {
	size_t len = strlen(s);
	if (b->n + len < sizeof b->b) { memcpy(b->b + b->n, s, len); b->n += (int)len; }
	b->b[b->n] = 0;
	return b;
}

/* Appends the i-th run of w CJK characters (3 bytes each in UTF-8) of table t. */
static Buf *putc3(Buf *b, const char *t, int i, int w) {
	if (b->n + 3 * w < (int)sizeof b->b) { memcpy(b->b + b->n, t + 3 * w * i, 3 * w); b->n += 3 * w; }
	b->b[b->n] = 0;
	return b;
}

static void ganzhi(Buf *b, int n) { putc3(putc3(b, G, n % 10, 1), Z, n % 12, 1); }

/* ---------------------------------------------------------------- one day */

typedef struct {
	int j, y, m, d, wd;             /* Gregorian date, JDN, weekday (0 = Sunday) */
	int ly, lm, ld, leap, last;     /* lunar date; last: the last day of the lunar year */
	int n, ds, db;                  /* day cycle index, stem, branch */
	int mgz, mb, yb;                /* month cycle index and branch, branch of the 立春 year */
	int term, next;                 /* term index on this day and on the next, or -1 */
} Day;

static void day_of(int j, Day *D) {
	int i = find_month(j), y, t = -1;
	const Month *M = &g_month[i];
	ymd_of(j, &D->y, &D->m, &D->d);
	y = D->y - Y0;
	D->j = j; D->wd = mod(j + 1, 7);
	D->ly = M->year; D->lm = M->month; D->leap = M->leap; D->ld = j - M->start + 1;
	D->last = g_month[i + 1].start == j + 1 && g_month[i + 1].month == 1 && !g_month[i + 1].leap;
	D->n = mod(j + 49, 60); D->ds = D->n % 10; D->db = D->n % 12;
	for (int k = 0; k < 24; k += 2) if (g_term[y][k] <= j) t = k;
	int k = t < 0 ? 10 : (t / 2 + 11) % 12;            /* 节 month, 0 = 寅 */
	int Yl = j >= g_term[y][2] ? D->y : D->y - 1;
	D->mgz = mod(12LL * (Yl - 1984) + k + 2, 60); D->mb = (k + 2) % 12; D->yb = mod(Yl - 4, 12);
	D->term = term_on(j); D->next = term_on(j + 1);
}

/* ---------------------------------------------------------------- almanac rules */

static int season(int mb) { return mod(mb - 2, 12) / 3; }          /* 0 spring ... 3 winter */
static int god12(int mb, int db) { return mod(db - 2 * (mb - 2), 12); }

/* 吉神 of the day as indices into JISHEN, -1 terminated. */
static void jishen(const Day *D, int *out) {
	static const signed char TD[12] = {3, -1, 8, 7, -1, 0, 9, -1, 2, 1, -1, 6}, TDH[12] = {8, -1, 3, 2, -1, 5, 4, -1, 7, 6, -1, 1};
	static const char YD[4] = {8, 6, 2, 0}, YDH[4] = {3, 1, 7, 5}, TS[4] = {14, 30, 44, 0}, SX[4] = {2, 4, 8, 0};
	static const char YE[12] = {2, 3, 6, 5, 4, 7, 8, 9, 6, 1, 0, 7}, SD[4] = {6, 4, 0, 2}, YM[4] = {2, 11, 8, 5};
	static const short MC[4] = {0x801, 0xC, 0x492, 0x300};
	int ds = D->ds, db = D->db, mb = D->mb, mi = mod(mb - 2, 12), g = mb % 4, s = season(mb), c = D->n, n = 0;
	int hit[14] = {ds == TD[mi], ds == TDH[mi], ds == YD[g], ds == YDH[g], c == TS[s], c < 5 || (c >= 15 && c < 20) || (c >= 45 && c < 50),
		ds == YE[mi], ds / 2 == SX[s] / 2, db == SD[s], MC[s] >> db & 1, (mb + db) % 12 == 1, db != mb && db % 4 == g,
		db == (6 + 2 * mi) % 12, db == YM[g]};
	for (int i = 0; i < 14; i++) if (hit[i]) out[n++] = i;
	out[n] = -1;
}

static int yanggong(const Day *D) { return !D->leap && (D->ld == 15 - 2 * D->lm || D->ld == 43 - 2 * D->lm); }

/* 凶神 of the day as indices into XIONGSHEN, -1 terminated. */
static void xiongshen(const Day *D, int *out) {
	static const char YS[4] = {7, 4, 1, 10}, ZS[4] = {6, 3, 0, 9}, JS[4] = {5, 2, 11, 8}, GJ[3] = {2, 0, 1};
	static const char YX[12] = {5, 0, 4, 8, 6, 1, 2, 9, 7, 11, 3, 10}, TG[12] = {5, 0, 7, 2, 9, 4, 11, 6, 1, 8, 3, 10};
	static const char SF[4][2] = {{56, 57}, {48, 59}, {50, 51}, {42, 53}};
	int db = D->db, mb = D->mb, mi = mod(mb - 2, 12), g = mb % 4, s = season(mb), n = 0;
	int hit[15] = {db == (D->yb + 6) % 12, db == (mb + 6) % 12, db == YS[g], db == ZS[g], db == JS[g], db == YX[mi],
		db == mod(10 - mi, 12), db == TG[mi], db == (TG[mi] + 6) % 12, D->n == SF[s][0] || D->n == SF[s][1],
		db == GJ[mb % 3], db == 5 || db == 11, D->next >= 0 && D->next % 6 == 5, D->next >= 0 && D->next % 6 == 2, yanggong(D)};
	for (int i = 0; i < 15; i++) if (hit[i]) out[n++] = i;
	out[n] = -1;
}

/* The day's 宜 and 忌 word lists, -1 terminated. */
static void yiji(const Day *D, signed char *yi, signed char *ji) {
	int o = mod(D->db - D->mb, 12), ny = 0, nj = 0, bad;
	const signed char *y = g_yj[o][0], *j = g_yj[o][1];
	bad = D->db == (D->yb + 6) % 12 || (D->next >= 0 && D->next % 3 == 2) || yanggong(D);
	for (; *j >= 0; j++) ji[nj++] = *j;
	ji[nj] = -1;
	if (bad)
		for (j = g_bad_ji; *j >= 0; j++) if (!has_word(ji, *j)) { ji[nj++] = *j; ji[nj] = -1; }
	for (; *y >= 0; y++)
		if (!(bad && has_word(g_bad_yi, *y)) && !has_word(ji, *y)) yi[ny++] = *y;
	yi[ny] = -1;
}

/* 胎神: place (3 characters) and direction (3 characters). */
static void taishen(Buf *b, int n) {
	const char *g = TAI_G[n % 10 % 5], *z = TAI_Z[n % 12 % 6];
	int r = 0, c = TAI_RUN[0];
	if (!strcmp(g, "门") && !strcmp(z, "门")) put(b, "占大门");
	else if (strstr(g, z)) put(put(b, "占"), g);
	else if (!strcmp(g, "门")) put(put(b, strcmp(z, "栖") ? "占门" : "门鸡"), z);
	else put(put(b, g), z);
	while (n >= c) c += TAI_RUN[++r];
	put(b, TAI_DIR[r]);
}

/* ---------------------------------------------------------------- JNI */

static jclass cList, cLunar, cSolar, cCell, cAlmanac, cHour, cCategory, cQuery, cIAE;
static jmethodID mListNew, mListAdd, mLunar, mSolar, mCell2, mCell3, mAlmanac, mHour, mCategory, mQuery;

/* new C(args): fmt has one letter per argument, s = C string, o = object, i = int, z = boolean.
 * The Strings made here live in a local frame of their own; NULL if an exception is pending. */
static jobject make(JNIEnv *env, jclass c, jmethodID m, const char *fmt, ...) {
	jvalue v[16];
	jobject r = NULL;
	va_list ap;
	if ((*env)->PushLocalFrame(env, 16) < 0) return NULL;
	va_start(ap, fmt);
	for (int i = 0; fmt[i]; i++) {
		if (fmt[i] == 's' && !(v[i].l = (*env)->NewStringUTF(env, va_arg(ap, const char *)))) goto out;
		if (fmt[i] == 'o') v[i].l = va_arg(ap, jobject);
		if (fmt[i] == 'i') v[i].i = va_arg(ap, int);
		if (fmt[i] == 'z') v[i].z = (jboolean)va_arg(ap, int);
	}
	r = (*env)->NewObjectA(env, c, m, v);
out:
	va_end(ap);
	return (*env)->PopLocalFrame(env, r);
}

static jobject new_list(JNIEnv *env) { return (*env)->NewObject(env, cList, mListNew); }

/* list.add(o), then drops the local reference to o; 0 on failure. */
static int add(JNIEnv *env, jobject list, jobject o) {
	if (!o) return 0;
	(*env)->CallBooleanMethod(env, list, mListAdd, o);
	(*env)->DeleteLocalRef(env, o);
	return !(*env)->ExceptionCheck(env);
}

static int add_cell(JNIEnv *env, jobject list, const char *name, const char *feature, const char *nature) {
	return add(env, list, nature ? make(env, cCell, mCell3, "sss", name, feature, nature) : make(env, cCell, mCell2, "ss", name, feature));
}

/* Lenient date to JDN, throwing IllegalArgumentException outside the supported range. */
static int checked_day(JNIEnv *env, long long j) {
	if (j >= DAY_MIN && j <= DAY_MAX) return 1;
	(*env)->ThrowNew(env, cIAE, "date outside 1900-12-01..2101-12-31");
	return 0;
}

static void festivals(const Day *D, int important, Buf *b) {
	for (unsigned i = 0; i < sizeof FEST / sizeof FEST[0]; i++) {
		int k = FEST[i].kind, m = FEST[i].m, d = FEST[i].d, hit;
		if (FEST[i].important != important) continue;
		if (k == 0) hit = d ? !D->leap && D->lm == m && D->ld == d : D->last;
		else if (k == 1) hit = D->m == m && D->d == d;
		else hit = D->m == m && D->wd == 0 && (D->d - 1) / 7 + 1 == d;
		if (hit) put(b->n ? put(b, " ") : b, FEST[i].s);
	}
}

static jobject lunar_obj(JNIEnv *env, const Day *D) {
	Buf cm = {"", 0}, cd = {"", 0}, yg = {"", 0}, mg = {"", 0}, dg = {"", 0}, an = {"", 0}, fi = {"", 0}, fn = {"", 0};
	put(put(&cm, D->leap ? "闰" : ""), MONTH[D->lm - 1]);
	if (D->ld == 10 || D->ld == 20 || D->ld == 30) putc3(putc3(&cd, "初二三", D->ld / 10 - 1, 1), DAYNUM, 9, 1);
	else putc3(putc3(&cd, "初十廿", D->ld / 10, 1), DAYNUM, D->ld % 10 - 1, 1);
	ganzhi(&yg, mod(D->ly - 4, 60)); ganzhi(&mg, D->mgz); ganzhi(&dg, D->n);
	putc3(&an, ANIMAL, mod(D->ly - 4, 12), 1);
	festivals(D, 1, &fi); festivals(D, 0, &fn);
	return make(env, cLunar, mLunar, "iiizsssssssss", D->ly, D->lm, D->ld, D->leap, cm.b, cd.b, yg.b, mg.b, dg.b,
		D->term < 0 ? "" : TERM[D->term], an.b, fi.b, fn.b);
}

/* Features for a query row and the one-cell almanac slots: 值神, 建除, 宿. */
static void day_features(const Day *D, Buf *god, Buf *officer, Buf *xiu) {
	put(god, GOD12[god12(D->mb, D->db)][0]);
	putc3(officer, OFFICER, mod(D->db - D->mb, 12), 1);
	putc3(xiu, XIU, (D->j + 11) % 28, 1);
}

/* One Almanac built from a cell list filled by the caller; consumes the list reference. */
static int add_almanac(JNIEnv *env, jobject list, int i, jobject cells) {
	static const char *const SECTION[11][2] = {{"宜", "今日适宜做的事"}, {"忌", "今日不宜做的事"},
		{"冲煞", "与当日相冲的生肖及煞神所在方位"}, {"值神", "当日轮值的黄黑道十二神"}, {"五行", "当日干支的纳音五行"},
		{"吉神宜趋", "当日值守的吉神，宜趋近"}, {"凶神宜忌", "当日值守的凶神，宜回避"},
		{"胎神", "胎神所占的位置与方位，孕妇宜避免冲犯"}, {"建除十二神", "十二神轮流值日，用以判断当日吉凶"},
		{"二十八星宿", "当日值守的星宿及其吉凶"}, {"彭祖百忌", "依当日天干地支所忌之事"}};
	int ok = add(env, list, make(env, cAlmanac, mAlmanac, "sso", SECTION[i][0], SECTION[i][1], cells));
	(*env)->DeleteLocalRef(env, cells);
	return ok;
}

static jobject almanac_list(JNIEnv *env, const Day *D) {
	signed char yi[40], ji[40];
	int ids[16], god = god12(D->mb, D->db), x = (D->j + 11) % 28, ok = 1, hd = HUANGDAO >> god & 1;
	Buf b = {"", 0}, f = {"", 0};
	jobject list = new_list(env), cells;
	if (!list) return NULL;
	yiji(D, yi, ji);
	for (int i = 0; i < 11 && ok; i++) {
		b.n = f.n = 0; b.b[0] = f.b[0] = 0;
		if (!(cells = new_list(env))) { ok = 0; break; }
		switch (i) {
		case 0: case 1:
			for (const signed char *w = i ? ji : yi; *w >= 0 && ok; w++) ok = add_cell(env, cells, WORD[*w][0], WORD[*w][1], NULL);
			break;
		case 2:
			put(putc3(put(&b, "冲"), ANIMAL, (D->db + 6) % 12, 1), "[");
			put(putc3(putc3(&b, G, (D->ds + 4) % 10, 1), Z, (D->db + 6) % 12, 1), "]煞");
			put(&b, DIR4[D->db % 4]);
			put(put(putc3(put(&f, "与属"), ANIMAL, (D->db + 6) % 12, 1), "的人相冲，煞神位于"), DIR4[D->db % 4]);
			ok = add_cell(env, cells, b.b, put(&f, "方")->b, NULL);
			break;
		case 3: ok = add_cell(env, cells, GOD12[god][0], GOD12[god][1], hd ? "吉" : "凶"); break;
		case 4:
			putc3(&b, NAYIN, D->n / 2, 3);
			ok = add_cell(env, cells, b.b, putc3(put(&f, "纳音五行属"), NAYIN, D->n / 2 * 3 + 2, 1)->b, NULL);
			break;
		case 5: case 6:
			if (i == 5) jishen(D, ids); else xiongshen(D, ids);
			for (int *p = ids; *p >= 0 && ok; p++)
				ok = add_cell(env, cells, (i == 5 ? JISHEN : XIONGSHEN)[*p][0], (i == 5 ? JISHEN : XIONGSHEN)[*p][1], i == 5 ? "吉" : "凶");
			if (ok && hd == (i == 5)) ok = add_cell(env, cells, GOD12[god][0], GOD12[god][1], hd ? "吉" : "凶");
			break;
		case 7: taishen(&b, D->n); ok = add_cell(env, cells, b.b, "胎神所在之处，孕妇忌在此动土、搬移、钉凿", NULL); break;
		case 8: putc3(&b, OFFICER, mod(D->db - D->mb, 12), 1); ok = add_cell(env, cells, b.b, OFFICER_TEXT[mod(D->db - D->mb, 12)], NULL); break;
		case 9:
			putc3(&b, XIU, x, 1);
			put(putc3(&f, XIU_FULL, x, 3), XIU_GOOD >> x & 1 ? "，吉" : "，凶");
			ok = add_cell(env, cells, b.b, f.b, XIU_GOOD >> x & 1 ? "吉" : "凶");
			break;
		case 10: put(put(put(&b, PENGZU_G[D->ds]), " "), PENGZU_Z[D->db]); ok = add_cell(env, cells, b.b, "彭祖百忌：依日干、日支而定的禁忌", NULL); break;
		}
		ok = ok && add_almanac(env, list, i, cells);
	}
	if (ok) return list;
	(*env)->DeleteLocalRef(env, list);
	return NULL;
}

static jobject JNICALL getLunarFromJNI(JNIEnv *env, jclass cls, jint y, jint m, jint d) {
	long long j = jdn_lenient(y, m, d);
	Day D;
	if (!checked_day(env, j)) return NULL;
	day_of((int)j, &D);
	return lunar_obj(env, &D);
}

static jobject JNICALL getLunarListFromJNI(JNIEnv *env, jclass cls, jint y, jint m, jint d, jint offset) {
	long long j = jdn_lenient(y, m, d);
	jobject list;
	Day D;
	if (!checked_day(env, j) || (offset >= 0 && !checked_day(env, j + offset)) || !(list = new_list(env))) return NULL;
	for (int i = 0; i <= offset; i++) {
		day_of((int)j + i, &D);
		if (!add(env, list, lunar_obj(env, &D))) { (*env)->DeleteLocalRef(env, list); return NULL; }
	}
	return list;
}

static jobject JNICALL getYiJiCategoriesFromJNI(JNIEnv *env, jclass cls) {
	jobject list = new_list(env), cells;
	for (int i = 0; list && i < 6; i++) {
		int ok = (cells = new_list(env)) != NULL;
		for (const signed char *w = g_cat[i]; ok && *w >= 0; w++) ok = add_cell(env, cells, WORD[*w][0], WORD[*w][1], NULL);
		if (ok) ok = add(env, list, make(env, cCategory, mCategory, "so", CATEGORY[i][0], cells));
		if (cells) (*env)->DeleteLocalRef(env, cells);
		if (!ok) { (*env)->DeleteLocalRef(env, list); return NULL; }
	}
	return list;
}

/* Index of the single character s in table t of n characters, else -1. */
static int char_index(JNIEnv *env, jstring s, const char *t, int n) {
	const char *c;
	int r = -1;
	if (!s || !(c = (*env)->GetStringUTFChars(env, s, NULL))) return -1;
	for (int i = 0; i < n && strlen(c) == 3; i++) if (!memcmp(c, t + 3 * i, 3)) r = i;
	(*env)->ReleaseStringUTFChars(env, s, c);
	return r;
}

static jobject JNICALL getHoursFromJNI(JNIEnv *env, jclass cls, jstring tianGan, jstring diZhi) {
	static const char LU[10] = {2, 3, 5, 6, 5, 6, 8, 9, 11, 0}, LUKONG[5] = {8, 6, 4, 2, 0};
	int ds = char_index(env, tianGan, G, 10), db = char_index(env, diZhi, Z, 12);
	jobject list, gods;
	if ((*env)->ExceptionCheck(env) || !(list = new_list(env))) return NULL;
	for (int h = 0; h < 12 && ds >= 0 && db >= 0; h++) {
		int hs = (2 * (ds % 5) + h) % 10, god = god12(db, h), ok = (gods = new_list(env)) != NULL;
		const char *nat = HUANGDAO >> god & 1 ? "吉" : "凶";
		Buf name = {"", 0}, cs = {"", 0}, site = {"", 0};
		ok = ok && add_cell(env, gods, GOD12[god][0], GOD12[god][1], nat);
		if (ok && h == LU[ds]) ok = add_cell(env, gods, HOURGOD[0][0], HOURGOD[0][1], "吉");
		if (ok && (h + db) % 12 == 1) ok = add_cell(env, gods, JISHEN[10][0], JISHEN[10][1], "吉");
		if (ok && h != db && h % 4 == db % 4) ok = add_cell(env, gods, JISHEN[11][0], JISHEN[11][1], "吉");
		if (ok && h == (db + 6) % 12) ok = add_cell(env, gods, HOURGOD[1][0], HOURGOD[1][1], "凶");
		if (ok && (h == (db - ds + 10) % 12 || h == (db - ds + 11) % 12)) ok = add_cell(env, gods, HOURGOD[2][0], HOURGOD[2][1], "凶");
		if (ok && h / 2 == LUKONG[ds % 5] / 2) ok = add_cell(env, gods, HOURGOD[3][0], HOURGOD[3][1], "凶");
		if (ok && hs == (ds + 6) % 10) ok = add_cell(env, gods, HOURGOD[4][0], HOURGOD[4][1], "凶");
		putc3(putc3(&name, G, hs, 1), Z, h, 1);
		put(put(putc3(put(&cs, "冲"), ANIMAL, (h + 6) % 12, 1), "煞"), DIR4[h % 4]);
		put(put(put(put(put(put(&site, "喜神"), XI_DIR[hs % 5]), " 财神"), CAI_DIR[hs / 2]), " 福神"), FU_DIR[hs]);
		ok = ok && add(env, list, make(env, cHour, mHour, "sssso", name.b, nat, cs.b, site.b, gods));
		if (gods) (*env)->DeleteLocalRef(env, gods);
		if (!ok) { (*env)->DeleteLocalRef(env, list); return NULL; }
	}
	return list;
}

static jobject JNICALL queryYiJiDataFromJNI(JNIEnv *env, jclass cls, jstring feature, jint y, jint m, jint d, jint offset, jboolean almanac) {
	long long j = jdn_lenient(y, m, d);
	const char *c;
	int w = -1;
	jobject list;
	if (!checked_day(env, j) || (offset >= 0 && !checked_day(env, j + offset)) || !(list = new_list(env))) return NULL;
	if (feature && (c = (*env)->GetStringUTFChars(env, feature, NULL))) {
		w = word_index(c, strlen(c));
		(*env)->ReleaseStringUTFChars(env, feature, c);
	}
	if ((*env)->ExceptionCheck(env)) { (*env)->DeleteLocalRef(env, list); return NULL; }
	for (int i = 0; w >= 0 && i <= offset; i++) {
		signed char yi[40], ji[40];
		Day D;
		day_of((int)j + i, &D);
		yiji(&D, yi, ji);
		if (!has_word(almanac ? yi : ji, w)) continue;
		Buf god = {"", 0}, off = {"", 0}, xiu = {"", 0};
		jobject f, row = NULL;
		int ok = (*env)->PushLocalFrame(env, 16) == 0;
		if (ok) {
			day_features(&D, &god, &off, &xiu);
			ok = (f = new_list(env)) && add(env, f, (*env)->NewStringUTF(env, god.b)) && add(env, f, (*env)->NewStringUTF(env, off.b))
				&& add(env, f, (*env)->NewStringUTF(env, xiu.b));
			jobject solar = ok ? make(env, cSolar, mSolar, "iii", D.y, D.m, D.d) : NULL, lunar = solar ? lunar_obj(env, &D) : NULL;
			if (lunar) row = make(env, cQuery, mQuery, "iooo", i, solar, lunar, f);
			row = (*env)->PopLocalFrame(env, row);
		}
		if (!add(env, list, row)) { (*env)->DeleteLocalRef(env, list); return NULL; }
	}
	return list;
}

static jobject JNICALL getAlmanacDataFromJNI(JNIEnv *env, jclass cls, jint y, jint m, jint d) {
	long long j = jdn_lenient(y, m, d);
	Day D;
	if (!checked_day(env, j)) return NULL;
	day_of((int)j, &D);
	return almanac_list(env, &D);
}

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
	static const JNINativeMethod METHODS[] = {
		{"getLunarFromJNI", "(III)Lcom/cyrilio/lunar/model/Lunar;", (void *)getLunarFromJNI},
		{"getLunarListFromJNI", "(IIII)Ljava/util/ArrayList;", (void *)getLunarListFromJNI},
		{"getYiJiCategoriesFromJNI", "()Ljava/util/ArrayList;", (void *)getYiJiCategoriesFromJNI},
		{"getHoursFromJNI", "(Ljava/lang/String;Ljava/lang/String;)Ljava/util/ArrayList;", (void *)getHoursFromJNI},
		{"queryYiJiDataFromJNI", "(Ljava/lang/String;IIIIZ)Ljava/util/ArrayList;", (void *)queryYiJiDataFromJNI},
		{"getAlmanacDataFromJNI", "(III)Ljava/util/ArrayList;", (void *)getAlmanacDataFromJNI}};
	const struct { jclass *c; const char *name; } CLASSES[] = {
		{&cList, "java/util/ArrayList"}, {&cLunar, "com/cyrilio/lunar/model/Lunar"}, {&cSolar, "com/cyrilio/lunar/model/Solar"},
		{&cCell, "com/cyrilio/lunar/model/Cell"}, {&cAlmanac, "com/cyrilio/lunar/model/Almanac"}, {&cHour, "com/cyrilio/lunar/model/Hour"},
		{&cCategory, "com/cyrilio/lunar/model/YiJiCategory"}, {&cQuery, "com/cyrilio/lunar/model/YiJiQueryData"},
		{&cIAE, "java/lang/IllegalArgumentException"}};
	const struct { jmethodID *m; jclass *c; const char *sig; } CTORS[] = {
		{&mListNew, &cList, "()V"}, {&mLunar, &cLunar, "(IIIZLjava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;"
			"Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V"},
		{&mSolar, &cSolar, "(III)V"}, {&mCell2, &cCell, "(Ljava/lang/String;Ljava/lang/String;)V"},
		{&mCell3, &cCell, "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V"},
		{&mAlmanac, &cAlmanac, "(Ljava/lang/String;Ljava/lang/String;Ljava/util/ArrayList;)V"},
		{&mHour, &cHour, "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/util/ArrayList;)V"},
		{&mCategory, &cCategory, "(Ljava/lang/String;Ljava/util/ArrayList;)V"},
		{&mQuery, &cQuery, "(ILcom/cyrilio/lunar/model/Solar;Lcom/cyrilio/lunar/model/Lunar;Ljava/util/ArrayList;)V"}};
	JNIEnv *env;
	jclass jni;
	if ((*vm)->GetEnv(vm, (void **)&env, JNI_VERSION_1_6) != JNI_OK) return JNI_ERR;
	for (unsigned i = 0; i < sizeof CLASSES / sizeof CLASSES[0]; i++) {
		jclass c = (*env)->FindClass(env, CLASSES[i].name);
		if (!c || !(*CLASSES[i].c = (*env)->NewGlobalRef(env, c))) return JNI_ERR;
		(*env)->DeleteLocalRef(env, c);
	}
	for (unsigned i = 0; i < sizeof CTORS / sizeof CTORS[0]; i++)
		if (!(*CTORS[i].m = (*env)->GetMethodID(env, *CTORS[i].c, "<init>", CTORS[i].sig))) return JNI_ERR;
	if (!(mListAdd = (*env)->GetMethodID(env, cList, "add", "(Ljava/lang/Object;)Z"))) return JNI_ERR;
	if (!(jni = (*env)->FindClass(env, "com/cyrilio/lunar/LunarJNI"))
		|| (*env)->RegisterNatives(env, jni, METHODS, sizeof METHODS / sizeof METHODS[0]) != 0) return JNI_ERR;
	(*env)->DeleteLocalRef(env, jni);
	/* Every table is filled here, before any native can run, and only read afterwards. */
	build_tables();
	for (int i = 0; i < 6; i++) parse_words(CATEGORY[i][1], g_cat[i]);
	for (int i = 0; i < 12; i++) { parse_words(OFFICER_YJ[i][0], g_yj[i][0]); parse_words(OFFICER_YJ[i][1], g_yj[i][1]); }
	parse_words(BAD_YI, g_bad_yi);
	parse_words(BAD_JI, g_bad_ji);
	return JNI_VERSION_1_6;
}
