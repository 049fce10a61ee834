/*
 * Maps each request path to a handler in the constructor, and answer() looks the path up and runs
 * that handler on the request's fields. Handlers read the loaded JSON through rows() and find(),
 * which scan a top-level array by one member; find() gives null for an empty or null value.
 * Replies are built with pick(), obj(), ok() and fail(). Writes go straight into db, so later
 * calls on the same instance see them: a login token, a changed password, a new receipt that
 * clears previous_due, or an added complaint. Files sent with a complaint are kept by their stored
 * name, and upload() reads them back.
 */
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * The answers of the stand-in, one per GetDataService path, computed from the loaded data and the
 * request. Success is response "1" with data, a refusal response "0" with msg (numbers for
 * calendarApi, changePassword and getStudentFeeReceipt, as their readers expect). Changes
 * (login token, password, fees paid, complaints) stay in memory. Callers synchronize on it.
 */
final class SchoolApi {

    private static final String[] MONTHS = {"January", "February", "March", "April", "May", "June", "July",
            "August", "September", "October", "November", "December"};
    /** Attendance letters in the data file and the types they stand for (with their type ids). */
    private static final String CODES = "PLAHF";
    private static final String[] TYPES = {"Present", "Late", "Absent", "Holiday", "Half Day"};
    private static final String[] TYPE_IDS = {"1", "3", "4", "5", "6"};

    private final JsonObject db;
    private final Supplier<String> baseUrl;
    private final Map<String, Function<SchoolServer.Request, JsonElement>> routes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();

    SchoolApi(JsonObject db, Supplier<String> baseUrl) {
        this.db = db;
        this.baseUrl = baseUrl;
        routes.put("apischool/getbaseUrl", r -> schoolCode(r.get("code")));
        routes.put("apischool/login", r -> login(r.get("username"), r.get("password"), r.get("user_token")));
        routes.put("NotificationApischool/logoutRemoveToken", r -> logout(r.get("user_id")));
        routes.put("apischool/changePassword", r -> changePassword(r.get("id"), r.get("old_password"), r.get("new_password")));
        routes.put("apischool/getParentChilds", r -> parentChilds(r.get("id")));
        routes.put("apischool/getStudentData", r -> studentData(r.get("id")));
        routes.put("apischool/monthlist", r -> monthList());
        routes.put("apischool/yearList", r -> yearList());
        routes.put("apischool/calendarApi", r -> calendar(r.get("id"), r.get("month"), r.get("year")));
        routes.put("apischool/attendanceReport", r -> attendanceReport(r.get("student_session_id"), r.get("month_number")));
        routes.put("apischool/getExamList", r -> examList(r.get("class_id"), r.get("section_id")));
        routes.put("apischool/getStudentExamsList", r -> reportCard(r.get("id")));
        routes.put("apischool/getStudentSubjectList", r -> subjects(r.get("id")));
        routes.put("apischool/getStudentTimetable", r -> timetable(r.get("id")));
        routes.put("apischool/getStudentTransport", r -> transport(r.get("id")));
        routes.put("apischool/getLibraryBookLists", r -> library(r.get("id")));
        routes.put("apischool/getStudentHomework", r -> classList(r.get("id"), "homework", "homeworklist"));
        routes.put("apischool/getStudentClasswork", r -> classList(r.get("id"), "classwork", "classworklist"));
        routes.put("apischool/getAssignmentDetail", r -> downloads(r.get("id"), "assignment"));
        routes.put("apischool/getStudyMaterial", r -> downloads(r.get("id"), "study"));
        routes.put("apischool/getSyllabus", r -> downloads(r.get("id"), "syllabus"));
        routes.put("apischool/getOtherList", r -> downloads(r.get("id"), "other"));
        routes.put("apischool/getHostelList", r -> schoolList("hostels", "data", "hostel_name", "type", "address", "intake"));
        routes.put("apischool/getImageFolders", r -> schoolList("folders", "folderDetail", "id", "name"));
        routes.put("apischool/getGalleryImage", r -> schoolList("images", "data", "folder_id", "name"));
        routes.put("apischool/getComplaintType", r -> schoolList("complaint_types", "data", "id", "complaint_type"));
        routes.put("apischool/getSchoolData", r -> schoolData());
        routes.put("apischool/getNotification", r -> notices(r.get("id")));
        routes.put("apischool/complaintList", r -> complaints(r.get("id")));
        routes.put("apischool/addComplain", this::addComplaint);
        routes.put("api/Razorpay/getApikey", r -> obj("response", "1", "msg", "Success",
                "api_secret_key", str(db.getAsJsonObject("billing"), "key_id"), "salt", str(db.getAsJsonObject("billing"), "key_secret")));
        routes.put("apischool/getStudentFees", r -> paidFees(r.get("id")));
        routes.put("apischool/getStudentFeeReceipt", r -> receipt(r.get("id"), r.get("stdId")));
        routes.put("api/studentFeeApi/due_fee_months", r -> dueMonths(r.get("id")));
        routes.put("api/Feedetails/dueFeeList", r -> dueFeeList(r.get("id")));
        routes.put("api/studentFeeApi/collectFees", r -> collectFees(r.get("transactionid"), r.get("id"), r.all("endmonth[]")));
        routes.put("api/StudentApi/online_exam_api", r -> onlineExam(r.get("id")));
    }

    /** The answer for a path, or null for an unknown path. */
    JsonElement answer(String path, SchoolServer.Request request) {
        Function<SchoolServer.Request, JsonElement> route = routes.get(path);
        return route == null ? null : route.apply(request);
    }

    byte[] upload(String name) {
        return uploads.get(name);
    }

    // ---- school, accounts and children

    private JsonElement schoolCode(String code) {
        JsonObject school = db.getAsJsonObject("school");
        if (code.isEmpty() || !code.equalsIgnoreCase(str(school, "code"))) return fail("Invalid school code");
        return ok("data", obj("base_url", baseUrl.get(), "school_logo", baseUrl.get() + str(school, "logo")));
    }

    private JsonElement schoolData() {
        return ok("data", pick(db.getAsJsonObject("school"), "name", "code", "session", "address", "phone", "email",
                "principal", "established", "affiliation", "about", "logo"));
    }

    private JsonElement login(String username, String password, String token) {
        JsonObject parent = find("parents", "username", username);
        if (parent == null || !str(parent, "password").equals(password)) return fail("Invalid username or password");
        parent.addProperty("token", token);
        return ok("msg", "Login successful", "user_data", obj("id", str(parent, "id"), "username", str(parent, "username"),
                "image", str(parent, "image"), "sch_name", str(db.getAsJsonObject("school"), "name")),
                "parent_childs", children(str(parent, "id")));
    }

    private JsonElement logout(String userId) {
        JsonObject parent = find("parents", "id", userId);
        if (parent == null) return fail("Unknown user");
        parent.addProperty("token", "");
        return ok("msg", "Logged out");
    }

    /** id is a child's id; the password is its parent account's. The response is a number. */
    private JsonElement changePassword(String childId, String oldPassword, String newPassword) {
        JsonObject student = find("students", "id", childId);
        JsonObject parent = student == null ? null : find("parents", "id", str(student, "parent_id"));
        if (parent == null) return obj("response", 0, "msg", "Student not found");
        if (!str(parent, "password").equals(oldPassword)) return obj("response", 0, "msg", "Old password does not match");
        if (newPassword.isEmpty()) return obj("response", 0, "msg", "Enter a new password");
        parent.addProperty("password", newPassword);
        return obj("response", 1, "msg", "Password changed successfully");
    }

    private JsonElement parentChilds(String userId) {
        if (find("parents", "id", userId) == null) return fail("Unknown user");
        return ok("parent_childs", children(userId));
    }

    private JsonArray children(String parentId) {
        JsonArray list = new JsonArray();
        for (JsonObject s : rows("students", "parent_id", parentId)) {
            list.add(obj("student_id", str(s, "id"), "name", fullName(s), "image", str(s, "image")));
        }
        return list;
    }

    private JsonElement studentData(String childId) {
        JsonObject s = find("students", "id", childId);
        if (s == null) return fail("Student not found");
        JsonObject student = pick(s, "id", "student_session_id", "firstname", "lastname", "gender", "admission_no", "roll_no",
                "class_id", "rte", "dob", "admission_date", "email", "image", "current_address", "permanent_address",
                "father_name", "father_phone", "father_occupation", "father_pic", "mother_name", "mother_phone",
                "mother_occupation", "mother_pic");
        addClass(student, s);
        student.addProperty("session", str(db.getAsJsonObject("school"), "session"));
        return ok("data", obj("student", student));
    }

    // ---- months, years and attendance

    private JsonElement monthList() {
        JsonArray list = new JsonArray();
        for (int m = 1; m <= 12; m++) list.add(obj("id", String.valueOf(m), "name", MONTHS[m - 1]));
        return ok("data", list);
    }

    /** The years that have attendance in the data. */
    private JsonElement yearList() {
        TreeSet<String> years = new TreeSet<>();
        for (JsonObject s : rows("students", null, null)) {
            for (String key : s.getAsJsonObject("attendance").keySet()) years.add(key.substring(0, 4));
        }
        JsonArray list = new JsonArray();
        for (String y : years) list.add(obj("id", y, "name", y));
        return ok("data", list);
    }

    /** The month grid: num_day = 7 weekday headers + weekday of the 1st (Sunday = 1); one inner array per day. */
    private JsonElement calendar(String childId, String month, String year) {
        JsonObject s = find("students", "id", childId);
        int m = number(month), y = number(year);
        if (s == null) return obj("response", 0, "msg", "Student not found");
        if (m < 1 || m > 12 || y < 1) return obj("response", 0, "msg", "Invalid month or year");
        YearMonth ym = YearMonth.of(y, m);
        String codes = attendanceCodes(s, ym);
        JsonArray days = new JsonArray();
        for (int d = 1; d <= ym.lengthOfMonth(); d++) {
            int type = d <= codes.length() ? CODES.indexOf(codes.charAt(d - 1)) : -1;
            JsonArray day = new JsonArray();
            day.add(type < 0 ? new JsonObject() : obj("object", obj("att_type", TYPES[type], "attendence_type_id", TYPE_IDS[type],
                    "is_active", "yes", "student_session_id", str(s, "student_session_id"), "date", ym.atDay(d).toString(),
                    "key", String.valueOf(d))));
            days.add(day);
        }
        int firstWeekday = ym.atDay(1).getDayOfWeek().getValue() % 7 + 1;
        return obj("response", 1, "msg", "Success", "data", obj("napaliDates", obj("month", MONTHS[m - 1],
                "year", String.valueOf(y), "num_day", String.valueOf(7 + firstWeekday)), "attendaence", days));
    }

    /** Counts of each type in that month (1..12) over the years in the data, as strings. */
    private JsonElement attendanceReport(String sessionId, String month) {
        JsonObject s = find("students", "student_session_id", sessionId);
        int m = number(month);
        if (s == null) return fail("No record found");
        if (m < 1 || m > 12) return fail("Invalid month");
        int[] counts = new int[TYPES.length];
        for (String key : s.getAsJsonObject("attendance").keySet()) {
            if (Integer.parseInt(key.substring(5)) != m) continue;
            for (char c : str(s.getAsJsonObject("attendance"), key).toCharArray()) {
                if (CODES.indexOf(c) >= 0) counts[CODES.indexOf(c)]++;
            }
        }
        return ok("data", obj("total_present", String.valueOf(counts[0]), "total_late", String.valueOf(counts[1]),
                "total_absent", String.valueOf(counts[2]), "total_holiday", String.valueOf(counts[3]),
                "total_half_day", String.valueOf(counts[4]), "selectedMonth", String.valueOf(m), "ssId", sessionId));
    }

    private static String attendanceCodes(JsonObject s, YearMonth ym) {
        return str(s.getAsJsonObject("attendance"), String.format("%d-%02d", ym.getYear(), ym.getMonthValue()));
    }

    // ---- exams

    private JsonElement examList(String classId, String sectionId) {
        JsonArray list = new JsonArray();
        for (JsonObject e : rows("exams", "class_id", classId)) {
            if (str(e, "section_id").equals(sectionId)) {
                list.add(pick(e, "name", "date_of_exam", "start_to", "end_from", "room_no", "full_marks", "passing_marks"));
            }
        }
        if (find("classes", "class_id", classId) == null) return fail("Class not found");
        return ok("data", obj("examSchedule", list));
    }

    /** Each exam with its subjects' results; totals, percentage, grade and result from the marks. */
    private JsonElement reportCard(String childId) {
        JsonObject s = find("students", "id", childId);
        if (s == null) return fail("Student not found");
        JsonArray exams = new JsonArray();
        for (JsonElement e : s.getAsJsonArray("results")) {
            JsonArray subjects = new JsonArray();
            int full = 0, got = 0;
            boolean passed = true;
            for (JsonElement row : e.getAsJsonObject().getAsJsonArray("marks")) {
                JsonArray mark = row.getAsJsonArray(); // subject, full, passing, obtained
                boolean pass = mark.get(3).getAsInt() >= mark.get(2).getAsInt();
                passed &= pass;
                full += mark.get(1).getAsInt();
                got += mark.get(3).getAsInt();
                subjects.add(obj("exam_name", mark.get(0).getAsString(), "full_marks", mark.get(1).getAsString(),
                        "passing_marks", mark.get(2).getAsString(), "get_marks", mark.get(3).getAsString(), "result", pass ? "Pass" : "Fail"));
            }
            double percent = full == 0 ? 0 : got * 100.0 / full;
            exams.add(obj("exam_name", str(e.getAsJsonObject(), "exam_name"), "obtain_marks", String.valueOf(got),
                    "total_marks", String.valueOf(full), "percentage", String.format(java.util.Locale.ROOT, "%.2f", percent),
                    "grande", grade(percent), "result", passed ? "Pass" : "Fail", "exam_result", subjects));
        }
        return ok("data", obj("examSchedule", exams));
    }

    private static String grade(double percent) {
        return percent >= 90 ? "A+" : percent >= 80 ? "A" : percent >= 70 ? "B+" : percent >= 60 ? "B"
                : percent >= 50 ? "C" : percent >= 33 ? "D" : "E";
    }

    private JsonElement onlineExam(String childId) {
        if (find("students", "id", childId) == null) return fail("Student not found");
        return ok("url", baseUrl.get() + "onlineexam/" + childId);
    }

    /** The online exam page of a child (the URL online_exam_api gives). */
    String onlineExamPage(String childId) {
        JsonObject s = find("students", "id", childId);
        if (s == null) return "<html><body><h3>Student not found</h3></body></html>";
        StringBuilder html = new StringBuilder("<html><head><title>Online exams</title></head><body><h3>Online exams of ")
                .append(fullName(s)).append("</h3><table border=\"1\"><tr><th>Exam</th><th>Date</th><th>Time</th>"
                        + "<th>Duration</th><th>Questions</th></tr>");
        for (JsonObject e : rows("online_exams", "class_id", str(s, "class_id"))) {
            html.append("<tr><td>").append(str(e, "title")).append("</td><td>").append(str(e, "date")).append("</td><td>")
                    .append(str(e, "time")).append("</td><td>").append(str(e, "duration")).append("</td><td>")
                    .append(str(e, "questions")).append("</td></tr>");
        }
        return html.append("</table></body></html>").toString();
    }

    // ---- the child's class: subjects, timetable, homework, classwork, downloads

    private JsonElement subjects(String childId) {
        JsonObject s = find("students", "id", childId);
        if (s == null) return fail("Student not found");
        JsonArray list = new JsonArray();
        for (JsonObject sub : rows("subjects", "class_id", str(s, "class_id"))) {
            list.add(pick(sub, "name", "type", "teacher_name", "surname", "phone", "email"));
        }
        return ok("data", list);
    }

    private JsonElement timetable(String childId) {
        JsonObject s = find("students", "id", childId);
        if (s == null) return fail("Student not found");
        JsonArray days = new JsonArray();
        for (JsonObject day : rows("timetable", "class_id", str(s, "class_id"))) {
            JsonArray periods = new JsonArray();
            JsonArray names = day.getAsJsonArray("periods");
            for (int i = 0; i < names.size(); i++) {
                String subject = names.get(i).getAsString();
                JsonObject teacher = null;
                for (JsonObject sub : rows("subjects", "class_id", str(s, "class_id"))) {
                    if (str(sub, "name").equals(subject)) teacher = sub;
                }
                periods.add(obj("period", String.valueOf(i + 1), "subject_name", subject,
                        "teacher_name", teacher == null ? "" : str(teacher, "teacher_name") + " " + str(teacher, "surname")));
            }
            days.add(obj("day", str(day, "day"), "period_detail", periods));
        }
        return ok("data", days);
    }

    /** Homework or classwork of the child's class, wrapped as data.{listName}. */
    private JsonElement classList(String childId, String table, String listName) {
        JsonObject s = find("students", "id", childId);
        if (s == null) return fail("Student not found");
        return ok("data", obj(listName, classRows(s, table, null)));
    }

    private JsonElement downloads(String childId, String kind) {
        JsonObject s = find("students", "id", childId);
        if (s == null) return fail("Student not found");
        return ok("data", classRows(s, "downloads", kind));
    }

    /** The rows of a table for the child's class (and of that kind), with class_name and section. */
    private JsonArray classRows(JsonObject s, String table, String kind) {
        JsonArray list = new JsonArray();
        for (JsonObject row : rows(table, "class_id", str(s, "class_id"))) {
            if (kind != null && !kind.equals(str(row, "kind"))) continue;
            JsonObject out = row.deepCopy();
            out.remove("class_id");
            out.remove("kind");
            addClass(out, s);
            list.add(out);
        }
        return list;
    }

    private void addClass(JsonObject out, JsonObject student) {
        JsonObject c = find("classes", "class_id", str(student, "class_id"));
        for (String key : new String[]{"class_id", "class_name", "section_id", "section"}) out.addProperty(key, str(c, key));
    }

    // ---- the child's transport and library, the school's lists, notices

    private JsonElement transport(String childId) {
        JsonObject s = find("students", "id", childId);
        if (s == null) return fail("Student not found");
        JsonArray list = new JsonArray();
        JsonObject t = s.getAsJsonObject("transport");
        JsonObject route = t == null ? null : find("routes", "id", str(t, "route_id"));
        if (route != null) {
            JsonObject row = pick(route, "route_title", "vehicle_no", "driver_name", "driver_contact", "live_track");
            row.addProperty("stop_name", str(t, "stop_name"));
            list.add(row);
        }
        return ok("data", list);
    }

    private JsonElement library(String childId) {
        JsonObject s = find("students", "id", childId);
        if (s == null) return fail("Student not found");
        JsonArray list = new JsonArray();
        for (JsonElement b : s.getAsJsonArray("library")) {
            list.add(pick(b.getAsJsonObject(), "book_no", "book_title", "issue_date", "due_date", "return_date", "fine"));
        }
        return ok("data", list);
    }

    private JsonElement schoolList(String table, String listName, String... keys) {
        JsonArray list = new JsonArray();
        for (JsonObject row : rows(table, null, null)) list.add(pick(row, keys));
        return ok(listName, list);
    }

    private JsonElement notices(String userId) {
        if (find("parents", "id", userId) == null) return fail("Unknown user");
        JsonArray list = new JsonArray();
        for (JsonObject n : rows("notices", null, null)) {
            if (n.getAsJsonArray("users").contains(new JsonPrimitive(userId))) list.add(pick(n, "title", "message", "date"));
        }
        return ok("data", list);
    }

    // ---- complaints

    private JsonElement complaints(String childId) {
        if (find("students", "id", childId) == null) return fail("Student not found");
        JsonArray list = new JsonArray();
        for (JsonObject c : rows("complaints", "student_id", childId)) {
            list.add(pick(c, "id", "status", "complaint_type", "date", "description", "action", "name", "contact", "email", "note"));
        }
        return ok("data", list);
    }

    /** Multipart id, complaint (type id or name), name, contact, email, description, note, and file parts (any name). */
    private JsonElement addComplaint(SchoolServer.Request r) {
        if (find("students", "id", r.get("id")) == null) return fail("Student not found");
        JsonObject type = find("complaint_types", "id", r.get("complaint"));
        if (type == null) type = find("complaint_types", "complaint_type", r.get("complaint"));
        if (type == null) return fail("Choose a complaint type");
        String id = nextId("complaints");
        JsonArray files = new JsonArray();
        for (SchoolServer.Upload u : r.files) {
            String name = id + "_" + (files.size() + 1) + "_" + u.filename.replaceAll("[^A-Za-z0-9_.-]", "_");
            uploads.put(name, u.bytes);
            files.add("uploads/" + name);
        }
        db.getAsJsonArray("complaints").add(obj("id", id, "student_id", r.get("id"), "complaint_type", str(type, "complaint_type"),
                "name", r.get("name"), "contact", r.get("contact"), "email", r.get("email"), "description", r.get("description"),
                "note", r.get("note"), "date", LocalDate.now().toString(), "status", "1", "action", "", "files", files));
        return ok("msg", "Complaint submitted");
    }

    // ---- fees

    private JsonElement paidFees(String childId) {
        JsonObject s = find("students", "id", childId);
        if (s == null) return fail("Student not found");
        JsonArray list = new JsonArray();
        for (JsonElement rec : s.getAsJsonArray("receipts")) list.add(fullReceipt(s, rec.getAsJsonObject()));
        return ok("data", obj("fee_data", list));
    }

    /** id is the receipt's id, stdId the child's. The response is a number. */
    private JsonElement receipt(String receiptId, String childId) {
        JsonObject s = find("students", "id", childId);
        if (s != null) {
            for (JsonElement rec : s.getAsJsonArray("receipts")) {
                if (str(rec.getAsJsonObject(), "id").equals(receiptId)) {
                    JsonObject detail = fullReceipt(s, rec.getAsJsonObject());
                    detail.addProperty("father_name", str(s, "father_name"));
                    detail.addProperty("father_phone", str(s, "father_phone"));
                    return obj("response", 1, "msg", "Success", "data", obj("feeDetail", detail));
                }
            }
        }
        return obj("response", 0, "msg", "Receipt not found");
    }

    /** The unpaid months in session order (id, name) and the previous due. */
    private JsonElement dueMonths(String childId) {
        JsonObject s = find("students", "id", childId);
        if (s == null) return fail("Student not found");
        JsonArray list = new JsonArray();
        for (JsonObject m : unpaidMonths(s)) list.add(obj("id", str(m, "id"), "name", monthName(m)));
        return ok("fee_month_list", list, "student_due_fee", String.valueOf(number(str(s, "previous_due"))));
    }

    /** fee_type_list and per unpaid month its name, total (a number) and each type's amount ("" where none). */
    private JsonElement dueFeeList(String childId) {
        JsonObject s = find("students", "id", childId);
        if (s == null) return fail("Student not found");
        JsonArray months = new JsonArray();
        for (JsonObject m : unpaidMonths(s)) {
            JsonArray group = new JsonArray();
            for (JsonElement a : m.getAsJsonArray("amounts")) group.add(a.getAsInt() == 0 ? "" : a.getAsString());
            months.add(obj("month_id", str(m, "id"), "month_name", monthName(m), "total_fee", monthTotal(m),
                    "fee_group", group, "link", ""));
        }
        return ok("fee_type_list", db.getAsJsonArray("fee_types").deepCopy(), "fee_month_list", months);
    }

    /** Marks the months paid and adds a receipt for their sum plus the previous due. */
    private JsonElement collectFees(String transactionId, String childId, List<String> monthIds) {
        JsonObject s = find("students", "id", childId);
        if (s == null) return fail("Student not found");
        if (monthIds.isEmpty()) return fail("No month selected");
        List<String> unpaid = new ArrayList<>();
        for (JsonObject m : unpaidMonths(s)) unpaid.add(str(m, "id"));
        JsonArray months = new JsonArray();
        for (String id : monthIds) {
            if (!unpaid.contains(id.trim())) return fail("Month " + id + " is not due");
            months.add(id.trim());
        }
        int lastId = 0, lastNo = 0;
        for (JsonObject st : rows("students", null, null)) {
            for (JsonElement rec : st.getAsJsonArray("receipts")) {
                lastId = Math.max(lastId, number(str(rec.getAsJsonObject(), "id")));
                lastNo = Math.max(lastNo, number(str(rec.getAsJsonObject(), "receipt_no").replaceAll(".*/", "")));
            }
        }
        String id = String.valueOf(lastId + 1);
        s.getAsJsonArray("receipts").add(obj("id", id, "receipt_no", String.format("SHS/26/%04d", lastNo + 1),
                "receipt_date", LocalDate.now().toString(), "months", months, "pre_due_fee", String.valueOf(number(str(s, "previous_due"))),
                "pay_mode", "Online", "ct_number", transactionId, "ct_date", LocalDate.now().toString(), "bank_name", "",
                "discription", "Online payment " + transactionId));
        s.addProperty("previous_due", "0");
        return ok("msg", "Fees paid successfully", "receipt_id", id);
    }

    /** A stored receipt with the fields StudentFeesModule reads; amounts from the class's fee plan. */
    private JsonObject fullReceipt(JsonObject s, JsonObject rec) {
        JsonArray types = db.getAsJsonArray("fee_types");
        int[] perType = new int[types.size()];
        List<String> names = new ArrayList<>();
        for (JsonElement id : rec.getAsJsonArray("months")) {
            JsonObject m = planMonth(s, id.getAsString());
            names.add(monthName(m));
            JsonArray amounts = m.getAsJsonArray("amounts");
            for (int i = 0; i < perType.length; i++) perType[i] += amounts.get(i).getAsInt();
        }
        StringBuilder details = new StringBuilder();
        StringBuilder typeIds = new StringBuilder();
        int total = number(str(rec, "pre_due_fee"));
        for (int i = 0; i < perType.length; i++) {
            if (perType[i] == 0) continue;
            details.append(details.length() == 0 ? "" : ", ").append(types.get(i).getAsString()).append(": ").append(perType[i]);
            typeIds.append(typeIds.length() == 0 ? "" : ",").append(i + 1);
            total += perType[i];
        }
        String duration = names.isEmpty() ? "" : names.size() == 1 ? names.get(0) : names.get(0) + " - " + names.get(names.size() - 1);
        JsonObject out = pick(rec, "id", "receipt_no", "receipt_date", "pre_due_fee", "pay_mode", "ct_number", "ct_date", "bank_name", "discription");
        Map<String, String> more = new LinkedHashMap<>();
        more.put("std_id", str(s, "id"));
        more.put("student_session_id", str(s, "student_session_id"));
        more.put("student_fees_master_id", str(s, "class_id"));
        more.put("fee_type_ids", typeIds.toString());
        more.put("duration_date", duration);
        more.put("fee_group_details", details.toString());
        more.put("payable_amount", String.valueOf(total));
        more.put("paid_amount", String.valueOf(total));
        more.put("due_amount", "0");
        more.put("final_due_amount", String.valueOf(total));
        more.put("discount", "0");
        more.put("fine", "0");
        more.put("cancel_amount", "0");
        more.put("pre_fee_master_id", "");
        more.put("status", "1");
        more.forEach(out::addProperty);
        return out;
    }

    private List<JsonObject> unpaidMonths(JsonObject s) {
        List<String> paid = new ArrayList<>();
        for (JsonElement rec : s.getAsJsonArray("receipts")) {
            for (JsonElement m : rec.getAsJsonObject().getAsJsonArray("months")) paid.add(m.getAsString());
        }
        List<JsonObject> unpaid = new ArrayList<>();
        for (JsonElement m : find("classes", "class_id", str(s, "class_id")).getAsJsonArray("fee_plan")) {
            if (!paid.contains(str(m.getAsJsonObject(), "id"))) unpaid.add(m.getAsJsonObject());
        }
        return unpaid;
    }

    private JsonObject planMonth(JsonObject s, String monthId) {
        for (JsonElement m : find("classes", "class_id", str(s, "class_id")).getAsJsonArray("fee_plan")) {
            if (str(m.getAsJsonObject(), "id").equals(monthId)) return m.getAsJsonObject();
        }
        throw new IllegalStateException("Month " + monthId + " is not in the fee plan");
    }

    private static int monthTotal(JsonObject planMonth) {
        int total = 0;
        for (JsonElement a : planMonth.getAsJsonArray("amounts")) total += a.getAsInt();
        return total;
    }

    private static String monthName(JsonObject planMonth) {
        return MONTHS[number(str(planMonth, "id")) - 1];
    }

    // ---- helpers

    /** The rows of a top-level table whose key equals value (all rows when key is null). */
    private List<JsonObject> rows(String table, String key, String value) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(table)) {
            if (key == null || str(e.getAsJsonObject(), key).equals(value)) list.add(e.getAsJsonObject());
        }
        return list;
    }

    private JsonObject find(String table, String key, String value) {
        List<JsonObject> list = rows(table, key, value);
        return value == null || value.isEmpty() || list.isEmpty() ? null : list.get(0);
    }

    private String nextId(String table) {
        int max = 0;
        for (JsonObject row : rows(table, null, null)) max = Math.max(max, number(str(row, "id")));
        return String.valueOf(max + 1);
    }

    private static String fullName(JsonObject s) {
        return str(s, "firstname") + " " + str(s, "lastname");
    }

    /** A string member, "" when absent or null. */
    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** A copy of the named members, "" for absent ones. */
    private static JsonObject pick(JsonObject src, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) {
            JsonElement e = src.get(k);
            out.add(k, e == null || e.isJsonNull() ? new JsonPrimitive("") : e.deepCopy());
        }
        return out;
    }

    /** An object from key, value pairs; values are JsonElements, Strings or Numbers. */
    private static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            o.add((String) pairs[i], v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v) : new JsonPrimitive(String.valueOf(v)));
        }
        return o;
    }

    /** response "1", msg "Success" (unless given) and the pairs. */
    private static JsonObject ok(Object... pairs) {
        JsonObject o = obj("response", "1", "msg", "Success");
        for (Map.Entry<String, JsonElement> e : obj(pairs).entrySet()) o.add(e.getKey(), e.getValue());
        return o;
    }

    private static JsonObject fail(String msg) {
        return obj("response", "0", "msg", msg);
    }
}
