// Stand-in for the app's own server (network/CalendarApi), which can't be had: a small HTTP server on 127.0.0.1
// that answers api/weather?city_id=, api/air?city_id= and api/holidays from data of its own, as plain JSON in the
// shapes the app parses. Weather and air are worked out from the city id (and the day), so each city differs; city
// names come from the app's city lists in src/main/assets/weather/. The holiday plan covers this year and the next.
// start() returns the base URL for NetworkConfig.
package com.cyrilio.calendar.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;

/**
 * start() keeps one server for the whole process: the first call fills CITY_NAMES and binds the
 * port, and later calls return the same URL. Each request gets a 200 response with a freshly built
 * JSON body, whatever its method. A missing city_id is passed on as an empty id.
 */
public final class ServerStandIn {
    private static final String[][] CONDITIONS = {{"100", "晴"}, {"101", "多云"}, {"104", "阴"}, {"300", "阵雨"},
            {"305", "小雨"}, {"306", "中雨"}, {"400", "小雪"}, {"501", "雾"}, {"502", "霾"}};
    private static final String[] WIND_DIRS = {"北风", "东北风", "东风", "东南风", "南风", "西南风", "西风", "西北风"};
    private static final String[] WIND_SCALES = {"1-2", "3-4", "4-5", "5-6"};
    private static final String[][] LIFESTYLES = {{"comf", "舒适", "较舒适", "较不舒适"}, {"drsg", "炎热", "舒适", "较冷"},
            {"flu", "少发", "较易发", "易发"}, {"sport", "适宜", "较适宜", "较不宜"}, {"trav", "适宜", "较适宜", "一般"},
            {"uv", "弱", "中等", "强"}, {"cw", "适宜", "较适宜", "不宜"}, {"air", "良", "中", "较差"}};
    /** Lunar new year's day, the Duanwu and the mid-autumn festival, 2024 to 2030 (year - 2024 is the index). */
    private static final String[] SPRING = {"02-10", "01-29", "02-17", "02-06", "01-26", "02-13", "02-03"};
    private static final String[] DUANWU = {"06-10", "05-31", "06-19", "06-09", "05-28", "06-16", "06-05"};
    private static final String[] MID_AUTUMN = {"09-17", "10-06", "09-25", "09-15", "10-03", "09-22", "09-12"};
    private static final Map<String, String> CITY_NAMES = new HashMap<>();
    private static String baseUrl;

    private ServerStandIn() {
    }

    /** Starts the server once (an ephemeral port on 127.0.0.1) and returns its base URL, ending in "/". */
    public static synchronized String start() throws IOException {
        if (baseUrl == null) {
            File dir = new File(System.getProperty("basedir", "."), "src/main/assets/weather");
            File[] lists = dir.listFiles((d, name) -> name.endsWith(".json"));
            for (File list : lists == null ? new File[0] : lists) {
                try (Reader reader = Files.newBufferedReader(list.toPath(), StandardCharsets.UTF_8)) {
                    for (JsonElement city : JsonParser.parseReader(reader).getAsJsonArray()) {
                        JsonObject c = city.getAsJsonObject();
                        CITY_NAMES.put(c.get("cid").getAsString(), c.get("ccn").getAsString());
                    }
                }
            }
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/api/weather", exchange -> answer(exchange, ServerStandIn::weather));
            server.createContext("/api/air", exchange -> answer(exchange, ServerStandIn::air));
            server.createContext("/api/holidays", exchange -> answer(exchange, cityId -> holidays()));
            server.start();
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        }
        return baseUrl;
    }

    private static void answer(HttpExchange exchange, Function<String, JsonElement> body) throws IOException {
        String cityId = "";
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("city_id=")) {
                cityId = URLDecoder.decode(pair.substring(8), "UTF-8");
            }
        }
        byte[] bytes = body.apply(cityId).toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** {"HeWeather6":[{"basic":{…},"now":{…},"daily_forecast":[…7 days],"lifestyle":[…]}]} */
    private static JsonElement weather(String cityId) {
        LocalDate today = LocalDate.now();
        JsonObject basic = new JsonObject();
        basic.addProperty("cid", cityId);
        basic.addProperty("location", CITY_NAMES.getOrDefault(cityId, cityId));
        // Warmer in summer, colder in winter, each city a few degrees off the mean.
        int cityMean = 15 + cityId.hashCode() % 6;
        JsonArray forecast = new JsonArray();
        for (int i = 0; i < 7; i++) {
            LocalDate date = today.plusDays(i);
            Random d = new Random((cityId + date).hashCode());
            String[] c = CONDITIONS[d.nextInt(CONDITIONS.length)];
            int max = cityMean + (int) Math.round(12 * Math.cos((date.getDayOfYear() - 200) * Math.PI / 183)) + d.nextInt(5);
            JsonObject day = new JsonObject();
            day.addProperty("date", date.toString());
            day.addProperty("tmp_max", String.valueOf(max));
            day.addProperty("tmp_min", String.valueOf(max - 4 - d.nextInt(6)));
            day.addProperty("cond_code_d", c[0]);
            day.addProperty("cond_txt_d", c[1]);
            day.addProperty("wind_dir", WIND_DIRS[d.nextInt(WIND_DIRS.length)]);
            forecast.add(day);
        }
        JsonObject first = forecast.get(0).getAsJsonObject();
        Random r = new Random((cityId + today).hashCode() + 1);
        int min = first.get("tmp_min").getAsInt();
        JsonObject now = new JsonObject();
        now.addProperty("cond_code", first.get("cond_code_d").getAsString());
        now.addProperty("cond_txt", first.get("cond_txt_d").getAsString());
        now.addProperty("tmp", String.valueOf(min + r.nextInt(first.get("tmp_max").getAsInt() - min + 1)));
        now.addProperty("wind_dir", first.get("wind_dir").getAsString());
        now.addProperty("wind_sc", WIND_SCALES[r.nextInt(WIND_SCALES.length)]);
        now.addProperty("hum", String.valueOf(20 + r.nextInt(70)));
        JsonArray lifestyle = new JsonArray();
        for (String[] type : LIFESTYLES) {
            String brief = type[1 + r.nextInt(3)];
            JsonObject item = new JsonObject();
            item.addProperty("type", type[0]);
            item.addProperty("brf", brief);
            item.addProperty("txt", "今天" + basic.get("location").getAsString() + "的这项指数为" + brief + "。");
            lifestyle.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("basic", basic);
        result.add("now", now);
        result.add("daily_forecast", forecast);
        result.add("lifestyle", lifestyle);
        return heWeather6(result);
    }

    /** {"HeWeather6":[{"air_now_city":{"aqi":"…","qlty":"…"}}]} */
    private static JsonElement air(String cityId) {
        int aqi = 15 + new Random(("air" + cityId + LocalDate.now()).hashCode()).nextInt(220);
        JsonObject now = new JsonObject();
        now.addProperty("aqi", String.valueOf(aqi));
        now.addProperty("qlty", aqi <= 50 ? "优" : aqi <= 100 ? "良" : aqi <= 150 ? "轻度污染" : aqi <= 200 ? "中度污染" : "重度污染");
        JsonObject result = new JsonObject();
        result.add("air_now_city", now);
        return heWeather6(result);
    }

    private static JsonElement heWeather6(JsonObject result) {
        JsonArray list = new JsonArray();
        list.add(result);
        JsonObject body = new JsonObject();
        body.add("HeWeather6", list);
        return body;
    }

    /** [{"plan_name":"国庆节","date":"2025-10-01","on_duty":false}, …]: days off, then make-up working days. */
    private static JsonElement holidays() {
        Map<LocalDate, String> off = new LinkedHashMap<>();
        List<LocalDate> longStarts = new ArrayList<>();
        for (int year = LocalDate.now().getYear(); year <= LocalDate.now().getYear() + 1; year++) {
            put(off, "元旦", LocalDate.of(year, 1, 1), 1);
            int i = year - 2024;
            if (i >= 0 && i < SPRING.length) {
                LocalDate eve = LocalDate.parse(year + "-" + SPRING[i]).minusDays(1);
                put(off, "春节", eve, 8);
                longStarts.add(eve);
            }
            int y = year % 100;
            put(off, "清明节", LocalDate.of(year, 4, (int) (y * 0.2422 + 4.81) - y / 4), 3);
            put(off, "劳动节", LocalDate.of(year, 5, 1), 5);
            longStarts.add(LocalDate.of(year, 5, 1));
            if (i >= 0 && i < DUANWU.length) {
                put(off, "端午节", LocalDate.parse(year + "-" + DUANWU[i]).minusDays(1), 3);
                put(off, "中秋节", LocalDate.parse(year + "-" + MID_AUTUMN[i]).minusDays(1), 3);
            }
            put(off, "国庆节", LocalDate.of(year, 10, 1), 7);
            longStarts.add(LocalDate.of(year, 10, 1));
        }
        JsonArray plan = new JsonArray();
        off.forEach((date, name) -> plan.add(entry(name, date, false)));
        // Before each long break, the nearest weekend day that is not off becomes a working day.
        for (LocalDate start : longStarts) {
            for (LocalDate d = start.minusDays(1); d.isAfter(start.minusDays(8)); d = d.minusDays(1)) {
                if ((d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY) && !off.containsKey(d)) {
                    plan.add(entry(off.get(start), d, true));
                    break;
                }
            }
        }
        return plan;
    }

    private static void put(Map<LocalDate, String> off, String name, LocalDate first, int days) {
        for (int i = 0; i < days; i++) {
            off.putIfAbsent(first.plusDays(i), name);
        }
    }

    private static JsonObject entry(String name, LocalDate date, boolean onDuty) {
        JsonObject item = new JsonObject();
        item.addProperty("plan_name", name);
        item.addProperty("date", date.toString());
        item.addProperty("on_duty", onDuty);
        return item;
    }
}
