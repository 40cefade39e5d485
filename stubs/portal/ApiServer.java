/*
 * Stand-in for the job portal's API server: the calls of the app's api/ApiInterface under
 * /ru/api/, served on 127.0.0.1 with the JDK's HTTP server. Its data is held in memory, loaded at
 * start from /portal/seed.json on the class path; every call is answered from that state.
 */
package portal;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiServer {

    private static final String BASE = "/ru/api/";
    private static final int PAGE_SIZE = 10;
    // A message status is read by the app as nine characters followed by the status number.
    private static final String MESSAGE_STATUS_PREFIX = "00000$OTK";
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private final HttpServer server;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final JsonObject seed;
    private final JsonArray cities, professions, employers, vacancies, users, resumes, responses;
    private final Map<String, Integer> sessions = new HashMap<>();
    private final Map<Integer, String> deviceTokens = new HashMap<>();
    private int lastId = 9000;

    private ApiServer(HttpServer server) {
        this.server = server;
        Reader reader = new InputStreamReader(ApiServer.class.getResourceAsStream("/portal/seed.json"), StandardCharsets.UTF_8);
        seed = new JsonParser().parse(reader).getAsJsonObject();
        cities = seed.getAsJsonArray("cities");
        professions = seed.getAsJsonArray("professions");
        employers = seed.getAsJsonArray("employers");
        vacancies = seed.getAsJsonArray("vacancies");
        users = seed.getAsJsonArray("users");
        resumes = seed.getAsJsonArray("resumes");
        responses = seed.getAsJsonArray("responses");
    }

    public static ApiServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ApiServer api = new ApiServer(http);
            http.createContext(BASE, api::handle);
            http.start();
            return api;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    // The device token held for the account (0: sent without a signed-in user), or null.
    public String deviceToken(int uid) {
        return deviceTokens.get(uid);
    }

    public static void main(String[] args) throws InterruptedException {
        ApiServer api = start(Integer.getInteger("portal.port", 8080));
        System.out.println("Portal API stand-in: http://127.0.0.1:" + api.port() + BASE);
        Thread.currentThread().join();
    }

    private static class Reply {
        final int code;
        final JsonObject body;

        Reply(int code, JsonObject body) {
            this.code = code;
            this.body = body;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            reply = route(ex);
        } catch (RuntimeException e) {
            reply = new Reply(500, messages("error", e.toString()));
        }
        byte[] bytes = gson.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply.code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply route(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(BASE.length());
        String[] p = path.split("/");
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String token = ex.getRequestHeaders().getFirst("token");
        Integer uid = token == null ? null : sessions.get(token);
        String method = ex.getRequestMethod();

        if (method.equals("GET")) {
            if (path.equals("search/vacancies")) return searchVacancies(q);
            if (p.length == 2 && p[0].equals("vacancies")) return vacancy(p[1]);
            if (p.length == 3 && p[0].equals("vacancies") && p[2].equals("otklik")) return responseResumes(p[1], uid);
            if (p.length == 2 && p[0].equals("employers")) return employer(p[1]);
            if (path.equals("spr/cities")) return cities();
            if (path.equals("spr/clstran")) return ok(wrap(seed.get("countries")));
            if (path.equals("spr/clokeduoz")) return ok(wrap(seed.get("activityTypes")));
            if (p.length == 3 && path.startsWith("spr/cltotal/")) return clTotal(p[2]);
            if (path.equals("spr/sprprfuoz")) return positions(q.get("keyword"));
            if (path.equals("spr/comp/spec/search")) return skills(q.get("codprof"), q.get("keyword"), true);
            if (path.equals("spr/comp/com/search")) return skills(q.get("codprof"), q.get("keyword"), false);
            if (path.equals("auth/user")) return user(uid, token);
            if (path.equals("resumes")) return userResumes(uid);
            if (path.equals("resint/otkliki")) return userResponses(uid, q.get("page"));
            if (p.length == 3 && p[0].equals("resint") && p[1].equals("otklik")) return responseMessages(uid, p[2]);
        } else if (method.equals("POST")) {
            if (path.equals("auth/login") || path.equals("user/register")) q = form(ex);
            if (path.equals("auth/login")) return login(q.get("login"), q.get("password"));
            if (path.equals("user/register")) return register(q);
            if (path.equals("user/recovery")) return recovery(q.get("email"));
            if (path.equals("resumes")) return saveResume(uid, multipart(ex));
            if (p.length == 3 && p[0].equals("vacancies") && p[2].equals("otklik")) return sendResponse(p[1], q.get("id_res"), uid);
            if (path.equals("firebase/token")) return deviceToken(uid, q.get("firebaseToken"));
        }
        return notFound();
    }

    // Vacancies

    private Reply searchVacancies(Map<String, String> q) {
        int page = Math.max(1, number(q.get("page"), 1));
        int limit = Math.max(1, number(q.get("limit"), PAGE_SIZE));
        String prof = lower(q.get("prof"));
        String city = q.get("GOROD");
        String npp = q.get("employer");

        List<JsonObject> active = new ArrayList<>();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : vacancies) {
            JsonObject v = e.getAsJsonObject();
            if (has(v, "archived")) continue;
            active.add(v);
            String names = lower(str(v, "PROF")) + "\n" + lower(professionName(str(v, "CODPROF")));
            if (!prof.isEmpty() && !names.contains(prof)) continue;
            if (city != null && !city.isEmpty() && !city.equals(str(v, "GOROD"))) continue;
            if (npp != null && !npp.isEmpty() && !npp.equals(str(v, "NPP"))) continue;
            found.add(v);
        }
        found.sort((a, b) -> {
            int c = str(b, "DATEIZ").compareTo(str(a, "DATEIZ"));
            return c != 0 ? c : Integer.compare(num(b, "IDVACANSY"), num(a, "IDVACANSY"));
        });

        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * limit; i < found.size() && i < page * limit; i++) {
            rows.add(vacancyRow(found.get(i)));
        }
        JsonObject body = new JsonObject();
        body.addProperty("status", "ok");
        body.addProperty("totalResults", found.size());
        body.addProperty("totalVacancies", active.size());
        body.add("vacancies", rows);
        return ok(body);
    }

    private JsonObject vacancyRow(JsonObject v) {
        JsonObject e = find(employers, "NPP", str(v, "NPP"));
        JsonObject city = find(cities, "id", str(v, "GOROD"));
        JsonObject r = new JsonObject();
        r.addProperty("IDVACANSY", num(v, "IDVACANSY"));
        r.addProperty("NPP", num(v, "NPP"));
        r.addProperty("PROF", str(v, "PROF"));
        r.addProperty("profNote", str(v, "profNote"));
        r.addProperty("PROF_NAME", professionName(str(v, "CODPROF")));
        r.addProperty("vacCoduoz", str(v, "GOROD"));
        r.addProperty("region", str(city, "caption"));
        r.addProperty("DECODUOZ", str(city, "caption"));
        r.addProperty("obl", str(city, "obl_caption"));
        r.addProperty("POU_NAME", str(e, "fullRname"));
        r.addProperty("AVATAR", str(e, "AVATAR"));
        r.addProperty("workSpec", str(v, "DEGRAF"));
        r.addProperty("education", str(v, "DEUROBR"));
        r.addProperty("prevExp", num(v, "prevExp"));
        r.addProperty("DOLG_OBYAZ", str(v, "DOLG_OBYAZ"));
        r.addProperty("salaryMin", num(v, "salaryMin"));
        r.addProperty("salaryMax", num(v, "salaryMax"));
        r.addProperty("dateOpen", str(v, "dateOpen"));
        r.addProperty("dateClose", str(v, "dateClose"));
        r.addProperty("DATEIZ", str(v, "DATEIZ"));
        r.addProperty("address", str(v, "PLACERAB"));
        r.addProperty("email", str(e, "email"));
        r.addProperty("phone", str(e, "phoneNum"));
        return r;
    }

    private Reply vacancy(String id) {
        JsonObject v = find(vacancies, "IDVACANSY", id);
        if (v == null) return notFound();
        JsonObject e = find(employers, "NPP", str(v, "NPP"));
        JsonObject city = find(cities, "id", str(v, "GOROD"));

        JsonObject row = new JsonObject();
        for (Map.Entry<String, JsonElement> field : v.entrySet()) {
            if (field.getValue().isJsonPrimitive()) row.add(field.getKey(), field.getValue());
        }
        row.remove("archived");
        if (has(v, "archived")) row.remove("IDVACANSY");
        row.addProperty("state", has(v, "archived") ? "archive" : "active");
        row.addProperty("UID", num(e, "UID"));
        row.addProperty("salaryMin", num(v, "salaryMin"));
        row.addProperty("PROF_NAME", professionName(str(v, "CODPROF")));
        row.addProperty("POU_NAME", str(e, "fullRname"));
        row.addProperty("DECODUOZ", str(city, "caption"));
        row.addProperty("region", str(city, "caption"));
        row.addProperty("OBL", str(city, "obl_caption"));

        JsonObject response = new JsonObject();
        response.add("vacancy", row);
        response.add("employer", employerData(e));
        response.add("languages", v.get("languages"));
        response.add("comp_com", competences(v.getAsJsonArray("comp_com"), false));
        response.add("comp_spec", competences(v.getAsJsonArray("comp_spec"), true));
        response.add("kvota", v.get("kvota"));
        response.add("driving_license", v.get("driving_license"));
        return ok(wrap(response));
    }

    private JsonArray competences(JsonArray codes, boolean special) {
        JsonArray list = new JsonArray();
        for (JsonElement code : codes) {
            JsonObject skill = findSkill(code.getAsString(), special);
            JsonObject c = new JsonObject();
            c.addProperty("codcomp", code.getAsString());
            c.addProperty("namecomp", str(skill, "namecomp"));
            c.addProperty("groupNameComp", str(skill, "group"));
            list.add(c);
        }
        return list;
    }

    private JsonObject findSkill(String code, boolean special) {
        if (!special) return find(seed.getAsJsonArray("generalSkills"), "codcomp", code);
        for (JsonElement p : professions) {
            JsonObject skill = find(p.getAsJsonObject().getAsJsonArray("spec"), "codcomp", code);
            if (skill != null) return skill;
        }
        return null;
    }

    private Reply employer(String npp) {
        JsonObject e = find(employers, "NPP", npp);
        if (e == null) return notFound();
        return ok(wrap(employerData(e)));
    }

    private JsonObject employerData(JsonObject e) {
        JsonObject data = e.deepCopy();
        JsonObject city = find(cities, "id", str(e, "GOROD"));
        data.addProperty("OBL", str(city, "obl_caption"));
        data.addProperty("DECODUOZ", str(city, "caption"));
        return data;
    }

    // Dictionaries

    private Reply cities() {
        JsonArray list = new JsonArray();
        for (JsonElement c : cities) {
            JsonObject city = new JsonObject();
            city.addProperty("id", str(c.getAsJsonObject(), "id"));
            city.addProperty("caption", str(c.getAsJsonObject(), "caption"));
            city.addProperty("obl_caption", str(c.getAsJsonObject(), "obl_caption"));
            list.add(city);
        }
        return ok(wrap(list));
    }

    private Reply clTotal(String id) {
        JsonElement list = seed.getAsJsonObject("cltotal").get(id);
        return list == null ? notFound() : ok(wrap(list));
    }

    private Reply positions(String keyword) {
        JsonObject map = new JsonObject();
        for (JsonElement e : professions) {
            JsonObject p = e.getAsJsonObject();
            if (lower(str(p, "name")).contains(lower(keyword))) map.addProperty(str(p, "code"), str(p, "name"));
        }
        return ok(wrap(map));
    }

    private Reply skills(String codprof, String keyword, boolean special) {
        JsonArray list = new JsonArray();
        JsonObject p = find(professions, "code", codprof);
        if (p != null) {
            JsonArray skills = special ? p.getAsJsonArray("spec") : p.getAsJsonArray("com");
            for (JsonElement e : skills) {
                JsonObject skill = special ? e.getAsJsonObject() : findSkill(e.getAsString(), false);
                if (!lower(str(skill, "namecomp")).contains(lower(keyword))) continue;
                JsonObject field = new JsonObject();
                field.addProperty("codcomp", str(skill, "codcomp"));
                field.addProperty("namecomp", str(skill, "namecomp"));
                list.add(field);
            }
        }
        return ok(wrap(list));
    }

    // Accounts

    private Reply login(String login, String password) {
        for (JsonElement e : users) {
            JsonObject u = e.getAsJsonObject();
            if (str(u, "login").equals(login) && str(u, "password").equals(password)) {
                String token = UUID.randomUUID().toString().replace("-", "");
                sessions.put(token, num(u, "uid"));
                JsonObject response = new JsonObject();
                response.addProperty("token", token);
                return ok(wrap(response));
            }
        }
        return new Reply(401, messages("error", "Неверный логин или пароль."));
    }

    private Reply user(Integer uid, String token) {
        JsonObject body = new JsonObject();
        JsonObject u = uid == null ? null : find(users, "uid", String.valueOf(uid));
        if (u != null) {
            JsonObject user = new JsonObject();
            user.addProperty("uid", num(u, "uid"));
            user.addProperty("name", str(u, "name"));
            user.addProperty("mail", str(u, "mail"));
            user.addProperty("token", token);
            user.addProperty("status", num(u, "status"));
            user.addProperty("profile", str(u, "profile"));
            user.addProperty("istochFullOptions", u.get("istochFullOptions").getAsBoolean());
            user.addProperty("currentProfile", str(u, "currentProfile"));
            body.add("user", user);
        }
        return ok(body);
    }

    private Reply register(Map<String, String> q) {
        String login = q.get("login");
        String email = q.get("email");
        String password = q.get("password");
        JsonArray errors = new JsonArray();
        if (blank(login) || blank(email) || blank(password)) errors.add("Заполните логин, e-mail и пароль.");
        for (JsonElement e : users) {
            JsonObject u = e.getAsJsonObject();
            if (str(u, "login").equalsIgnoreCase(login)) errors.add("Пользователь с таким логином уже зарегистрирован.");
            if (str(u, "mail").equalsIgnoreCase(email)) errors.add("Пользователь с таким e-mail уже зарегистрирован.");
        }
        if (password != null && !password.equals(q.get("password_confirmation"))) errors.add("Пароль и подтверждение пароля не совпадают.");
        if (!"true".equals(q.get("check_terms"))) errors.add("Необходимо принять условия пользовательского соглашения.");
        if (errors.size() > 0) return ok(messages("error", errors));

        JsonObject u = new JsonObject();
        u.addProperty("uid", ++lastId);
        u.addProperty("login", login);
        u.addProperty("password", password);
        u.addProperty("mail", email);
        u.addProperty("name", login);
        u.addProperty("profile", q.get("profile_type"));
        u.addProperty("currentProfile", q.get("profile_type"));
        u.addProperty("status", 1);
        u.addProperty("istochFullOptions", false);
        users.add(u);
        return ok(messages("success", "Регистрация прошла успешно. Войдите, используя свой логин и пароль."));
    }

    private Reply recovery(String email) {
        for (JsonElement e : users) {
            if (str(e.getAsJsonObject(), "mail").equalsIgnoreCase(email)) {
                return ok(messages("success", "Инструкция по восстановлению пароля отправлена на " + email + "."));
            }
        }
        return ok(messages("error", "Пользователь с таким e-mail не найден."));
    }

    private Reply deviceToken(Integer uid, String firebaseToken) {
        int key = uid == null ? 0 : uid;
        if (blank(firebaseToken)) {
            deviceTokens.remove(key);
            return ok(messages("success", "Токен устройства удален."));
        }
        deviceTokens.put(key, firebaseToken);
        return ok(messages("success", "Токен устройства сохранен."));
    }

    // Resumes

    private Reply userResumes(Integer uid) {
        if (uid == null) return unauthorized();
        JsonArray list = new JsonArray();
        for (JsonElement e : resumes) {
            JsonObject r = e.getAsJsonObject();
            if (num(r, "uid") == uid) list.add(resumeData(r));
        }
        JsonObject body = new JsonObject();
        body.addProperty("count", list.size());
        body.addProperty("page", 1);
        body.add("response", list);
        return ok(body);
    }

    private JsonObject resumeData(JsonObject r) {
        JsonObject person = r.getAsJsonObject("person").deepCopy();
        JsonObject city = find(cities, "id", str(person, "GOROD"));
        person.addProperty("NPP", num(r, "id"));
        person.addProperty("UID", num(r, "uid"));
        person.addProperty("country", number(str(person, "country"), 0));
        person.addProperty("OBL", str(city, "obl_caption"));
        person.addProperty("DECODUOZ", str(city, "caption"));
        person.addProperty("DESTRAN", str(seed.getAsJsonObject("countries"), str(person, "country")));

        JsonObject position = r.getAsJsonObject("position").deepCopy();
        String prof = professionName(str(position, "profession"));
        String stag = str(position, "STAG");
        String salary = str(position, "desiredSalary");
        position.remove("STAG");
        position.remove("desiredSalary");
        if (stag != null && stag.matches("\\d+")) position.addProperty("STAG", Integer.parseInt(stag));
        if (salary != null && salary.matches("\\d+")) position.addProperty("desiredSalary", Long.parseLong(salary));
        position.addProperty("consentRelocate", number(str(position, "consentRelocate"), 0));
        position.addProperty("NPP", num(r, "id"));
        position.addProperty("UID", num(r, "uid"));
        position.addProperty("CODPROF", str(position, "profession"));
        position.addProperty("PROF", prof);
        position.addProperty("PROF_NAME", prof);
        position.addProperty("FIO", (str(person, "lastName") + " " + str(person, "firstName") + " "
                + (has(person, "parentName") ? str(person, "parentName") : "")).trim());
        position.addProperty("dateCreate", str(r, "dateCreate"));
        position.addProperty("dateClose", str(r, "dateClose"));

        JsonObject resume = new JsonObject();
        resume.add("person", person);
        resume.add("position", position);
        resume.add("comp_spec", r.get("comp_spec"));
        resume.add("comp_com", r.get("comp_com"));
        resume.add("experience", r.get("experience"));
        resume.add("education", r.get("education"));
        return resume;
    }

    private Reply saveResume(Integer uid, Map<String, JsonElement> parts) {
        if (uid == null) return unauthorized();
        JsonObject person = part(parts, "person", new JsonObject()).getAsJsonObject();
        JsonObject position = part(parts, "position", new JsonObject()).getAsJsonObject();
        JsonArray compSpec = part(parts, "comp_spec", new JsonArray()).getAsJsonArray();
        JsonArray compCom = part(parts, "comp_com", new JsonArray()).getAsJsonArray();

        JsonObject fieldsError = new JsonObject();
        String[] personRequired = {"iin", "lastName", "firstName", "sex", "dateBirth", "country", "GOROD", "mobile", "education"};
        for (String field : personRequired) {
            if (blank(str(person, field))) fieldsError.addProperty("person." + field, "Обязательное поле.");
        }
        for (String field : new String[] {"profession", "workSpec", "workOper"}) {
            if (blank(str(position, field))) fieldsError.addProperty("position." + field, "Обязательное поле.");
        }
        if (compSpec.size() == 0) fieldsError.addProperty("comp_spec", "Выберите специальные навыки.");
        if (compCom.size() == 0) fieldsError.addProperty("comp_com", "Выберите общие навыки.");
        if (!blank(str(person, "GOROD")) && find(cities, "id", str(person, "GOROD")) == null) {
            fieldsError.addProperty("person.GOROD", "Неизвестный город.");
        }
        if (!blank(str(person, "country")) && !seed.getAsJsonObject("countries").has(str(person, "country"))) {
            fieldsError.addProperty("person.country", "Неизвестная страна.");
        }
        if (!blank(str(position, "profession")) && find(professions, "code", str(position, "profession")) == null) {
            fieldsError.addProperty("position.profession", "Неизвестная должность.");
        }
        if (fieldsError.size() > 0) {
            JsonObject body = messages("error", "Резюме не сохранено: заполните обязательные поля.");
            body.add("fieldsError", fieldsError);
            return ok(body);
        }

        JsonObject r = new JsonObject();
        r.addProperty("id", ++lastId);
        r.addProperty("uid", uid);
        r.addProperty("dateCreate", LocalDate.now().toString());
        r.addProperty("dateClose", LocalDate.now().plusMonths(6).toString());
        r.add("person", person);
        r.add("position", position);
        r.add("comp_spec", compSpec);
        r.add("comp_com", compCom);
        r.add("experience", part(parts, "experience", new JsonObject()));
        r.add("education", part(parts, "education", new JsonObject()));
        resumes.add(r);

        JsonObject body = messages("success", "Резюме успешно сохранено.");
        JsonObject response = new JsonObject();
        response.addProperty("id", num(r, "id"));
        body.add("response", response);
        return ok(body);
    }

    // Responses to vacancies

    private Reply responseResumes(String vacancyId, Integer uid) {
        JsonObject v = find(vacancies, "IDVACANSY", vacancyId);
        if (v == null || has(v, "archived")) return notFound();
        JsonObject body = new JsonObject();
        if (uid == null) {
            body.addProperty("message", "Войдите, чтобы откликнуться на вакансию.");
            return new Reply(401, body);
        }
        JsonArray list = new JsonArray();
        boolean any = false;
        for (JsonElement e : resumes) {
            JsonObject r = e.getAsJsonObject();
            if (num(r, "uid") != uid) continue;
            any = true;
            if (findResponse(vacancyId, str(r, "id")) != null) continue;
            JsonObject resume = new JsonObject();
            resume.addProperty("id", num(r, "id"));
            resume.addProperty("PROF_NAME", professionName(str(r.getAsJsonObject("position"), "profession")));
            list.add(resume);
        }
        if (!any) {
            body.addProperty("message", "У вас пока нет резюме. Создайте резюме, чтобы откликнуться на вакансию.");
            body.add("resumes", list);
        } else if (list.size() == 0) {
            body.addProperty("message", "Вы уже откликнулись на эту вакансию.");
        } else {
            body.add("resumes", list);
        }
        return ok(body);
    }

    private Reply sendResponse(String vacancyId, String resumeId, Integer uid) {
        JsonObject v = find(vacancies, "IDVACANSY", vacancyId);
        if (v == null || has(v, "archived")) return notFound();
        if (uid == null) return unauthorized();
        JsonObject r = find(resumes, "id", resumeId);
        if (r == null || num(r, "uid") != uid) return ok(messages("error", "Резюме не найдено."));
        if (findResponse(vacancyId, resumeId) != null) {
            return ok(messages("error", "Вы уже откликнулись на эту вакансию с этим резюме."));
        }

        String now = LocalDateTime.now().format(DATE_TIME);
        JsonObject message = new JsonObject();
        message.addProperty("id", 1);
        message.addProperty("status", 0);
        message.addProperty("msg", "Здравствуйте! Прошу рассмотреть мое резюме на вакансию «" + vacancyTitle(v) + "».");
        message.addProperty("datemsg", now);
        JsonArray messages = new JsonArray();
        messages.add(message);

        JsonObject response = new JsonObject();
        response.addProperty("id", ++lastId);
        response.addProperty("uid", uid);
        response.addProperty("vacancy", num(v, "IDVACANSY"));
        response.addProperty("resume", num(r, "id"));
        response.addProperty("status", 0);
        response.addProperty("create_date", now);
        response.add("msg", messages);
        responses.add(response);
        return ok(messages("success", "Ваш отклик успешно отправлен."));
    }

    private JsonObject findResponse(String vacancyId, String resumeId) {
        for (JsonElement e : responses) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "vacancy").equals(vacancyId) && str(o, "resume").equals(resumeId)) return o;
        }
        return null;
    }

    private Reply userResponses(Integer uid, String pageParam) {
        if (uid == null) return unauthorized();
        int page = Math.max(1, number(pageParam, 1));
        List<JsonObject> own = new ArrayList<>();
        int fresh = 0;
        int viewed = 0;
        for (JsonElement e : responses) {
            JsonObject o = e.getAsJsonObject();
            if (num(o, "uid") != uid) continue;
            own.add(o);
            if (num(o, "status") == 0) fresh++;
            if (num(o, "status") == 1) viewed++;
        }
        own.sort((a, b) -> {
            int c = str(b, "create_date").compareTo(str(a, "create_date"));
            return c != 0 ? c : Integer.compare(num(b, "id"), num(a, "id"));
        });

        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < own.size() && i < page * PAGE_SIZE; i++) {
            JsonObject o = own.get(i);
            JsonObject r = find(resumes, "id", str(o, "resume"));
            JsonObject person = r.getAsJsonObject("person");
            JsonObject v = find(vacancies, "IDVACANSY", str(o, "vacancy"));
            JsonObject row = new JsonObject();
            row.addProperty("otklik_id", num(o, "id"));
            row.addProperty("id", num(r, "id"));
            row.addProperty("vac_id", num(v, "IDVACANSY"));
            row.addProperty("ime", str(person, "firstName"));
            row.addProperty("fam", str(person, "lastName"));
            row.addProperty("otch", has(person, "parentName") ? str(person, "parentName") : "");
            row.addProperty("prof2", professionName(str(r.getAsJsonObject("position"), "profession")));
            row.addProperty("prof3", vacancyTitle(v));
            row.addProperty("namepol", str(find(employers, "NPP", str(v, "NPP")), "fullRname"));
            row.addProperty("status", num(o, "status"));
            row.addProperty("create_date", str(o, "create_date"));
            rows.add(row);
        }
        JsonObject count = new JsonObject();
        count.addProperty("all", own.size());
        count.addProperty("new", fresh);
        count.addProperty("prosmotr", viewed);
        JsonObject body = new JsonObject();
        body.addProperty("type", "resint");
        body.add("count", count);
        body.add("resumes", rows);
        return ok(body);
    }

    private Reply responseMessages(Integer uid, String id) {
        if (uid == null) return unauthorized();
        JsonObject o = find(responses, "id", id);
        if (o == null || num(o, "uid") != uid) return notFound();
        JsonObject r = find(resumes, "id", str(o, "resume"));
        JsonObject person = r.getAsJsonObject("person");
        JsonObject v = find(vacancies, "IDVACANSY", str(o, "vacancy"));
        JsonObject e = find(employers, "NPP", str(v, "NPP"));

        JsonObject otklik = new JsonObject();
        otklik.addProperty("id", num(o, "id"));
        otklik.addProperty("uid", uid);
        otklik.addProperty("IM", str(person, "firstName"));
        otklik.addProperty("FAM", str(person, "lastName"));
        otklik.addProperty("OT", str(person, "parentName"));
        otklik.addProperty("namepol", str(e, "fullRname"));
        otklik.addProperty("prof", vacancyTitle(v));
        otklik.addProperty("create_date", str(o, "create_date"));
        otklik.addProperty("id_vac", num(v, "IDVACANSY"));
        otklik.addProperty("id_res", num(r, "id"));
        otklik.addProperty("status", num(o, "status"));
        otklik.addProperty("uid_vac", num(e, "UID"));
        otklik.addProperty("uid_res", uid);

        JsonArray list = new JsonArray();
        for (JsonElement m : o.getAsJsonArray("msg")) {
            JsonObject message = m.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("id", num(message, "id"));
            item.addProperty("status", MESSAGE_STATUS_PREFIX + num(message, "status"));
            item.addProperty("id_vac", num(v, "IDVACANSY"));
            item.addProperty("id_res", num(r, "id"));
            item.addProperty("date_sobes", str(message, "date_sobes"));
            item.addProperty("datemsg", str(message, "datemsg"));
            item.addProperty("msg", str(message, "msg"));
            item.addProperty("dateiz", str(message, "datemsg"));
            list.add(item);
        }
        JsonObject body = new JsonObject();
        body.addProperty("type", "resint");
        body.add("otklik", otklik);
        body.add("msg", list);
        return ok(body);
    }

    // Helpers

    private String professionName(String code) {
        return str(find(professions, "code", code), "name");
    }

    private String vacancyTitle(JsonObject v) {
        return has(v, "PROF") ? str(v, "PROF") : str(v, "profNote");
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (value != null && value.equals(str(o, key))) return o;
        }
        return null;
    }

    private static boolean has(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull();
    }

    private static String str(JsonObject o, String key) {
        return o == null || !has(o, key) ? null : o.get(key).getAsString();
    }

    private static int num(JsonObject o, String key) {
        return o == null || !has(o, key) ? 0 : o.get(key).getAsInt();
    }

    private static int number(String text, int fallback) {
        return text != null && text.matches("-?\\d+") ? Integer.parseInt(text) : fallback;
    }

    private static String lower(String text) {
        return text == null ? "" : text.toLowerCase();
    }

    private static boolean blank(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static JsonElement part(Map<String, JsonElement> parts, String name, JsonElement fallback) {
        JsonElement part = parts.get(name);
        return part == null || part.isJsonNull() ? fallback : part;
    }

    private static JsonObject wrap(JsonElement response) {
        JsonObject body = new JsonObject();
        body.add("response", response);
        return body;
    }

    private static JsonObject messages(String kind, String text) {
        JsonArray list = new JsonArray();
        list.add(text);
        return messages(kind, list);
    }

    private static JsonObject messages(String kind, JsonArray list) {
        JsonObject messages = new JsonObject();
        messages.add(kind, list);
        JsonObject body = new JsonObject();
        body.add("messages", messages);
        return body;
    }

    private static Reply ok(JsonObject body) {
        return new Reply(200, body);
    }

    private static Reply notFound() {
        return new Reply(404, messages("error", "Не найдено."));
    }

    private static Reply unauthorized() {
        return new Reply(401, messages("error", "Необходимо авторизоваться."));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return q;
    }

    // Sign-in and registration send their fields form-encoded in the body, the query's format.
    private static Map<String, String> form(HttpExchange ex) throws IOException {
        return query(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
    }

    // Retrofit's @PartMap sends each map entry as one form-data part named by its key, whose body
    // is that entry's value written as JSON by the Gson converter.
    private static Map<String, JsonElement> multipart(HttpExchange ex) throws IOException {
        Map<String, JsonElement> parts = new HashMap<>();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        if (type == null || !type.contains("boundary=")) return parts;
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "");
        Pattern name = Pattern.compile("name=\"([^\"]*)\"");
        for (String chunk : body.split(Pattern.quote(boundary))) {
            int split = chunk.indexOf("\r\n\r\n");
            if (split < 0) continue;
            Matcher m = name.matcher(chunk.substring(0, split));
            if (!m.find()) continue;
            String content = chunk.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String json = new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            parts.put(m.group(1), new JsonParser().parse(json));
        }
        return parts;
    }
}
