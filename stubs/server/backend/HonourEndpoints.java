package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The doctor's honours (MyHonorActivity): the patients' evaluations of the doctor's cases. Patients
 * give them in the patient app ({@link MedicalCaseEndpoints#evaluate}, kept as the case's
 * "comment" under HonorDisHistoryEntity's names); here they are averaged, counted by grade and
 * listed. A comment's grade is its average_score rounded: 5 非常好, 4 很好, 3 好, 2 一般, 1 差.
 */
public final class HonourEndpoints {

    private final Backend b;
    private final Store store;

    HonourEndpoints(Backend b) {
        this.b = b;
        this.store = b.store;
    }

    HonourEndpoints register() {
        b.post("honorInformation", this::honorInformation);
        b.post("honorList", this::honorList);
        return this;
    }

    /**
     * -> HonorInformationEntity: the averages of the scores (one decimal, "0.0" with no
     * evaluation) and the count of evaluations in all and at each grade.
     */
    private Object honorInformation(Call call) {
        List<JsonObject> comments = comments(b.requireDoctor(call));
        int[] grades = new int[6];
        float total = 0;
        float skill = 0;
        float service = 0;
        for (JsonObject c : comments) {
            grades[grade(c)]++;
            total += score(c, "average_score");
            skill += score(c, "medical_score");
            service += score(c, "service_score");
        }
        int n = Math.max(1, comments.size());
        JsonObject o = new JsonObject();
        o.addProperty("totalEvaluation", String.format(Locale.ROOT, "%.1f", total / n));
        o.addProperty("skillEvaluation", String.format(Locale.ROOT, "%.1f", skill / n));
        o.addProperty("serviceEvaluation", String.format(Locale.ROOT, "%.1f", service / n));
        o.addProperty("allNum", String.valueOf(comments.size()));
        o.addProperty("bestNum", String.valueOf(grades[5]));
        o.addProperty("veryNiceNum", String.valueOf(grades[4]));
        o.addProperty("goodNum", String.valueOf(grades[3]));
        o.addProperty("generalNum", String.valueOf(grades[2]));
        o.addProperty("poorNum", String.valueOf(grades[1]));
        return o;
    }

    /**
     * {type: "0" all or a grade 1-5, lastId, pageSize} -> the evaluations, newest first, the page
     * after the one whose a_id is lastId (the first page when lastId is empty).
     */
    private Object honorList(Call call) {
        List<JsonObject> comments = comments(b.requireDoctor(call));
        String type = call.str("type");
        long lastId = call.integer("lastId", Integer.MAX_VALUE);
        int pageSize = call.integer("pageSize", 15);
        List<JsonObject> page = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0 && page.size() < pageSize; i--) {
            JsonObject c = comments.get(i);
            boolean ofType = type == null || type.isEmpty() || "0".equals(type) || type.equals(String.valueOf(grade(c)));
            if (ofType && Long.parseLong(c.get("a_id").getAsString()) < lastId) {
                JsonObject row = c.deepCopy();
                if (!row.has("faceimg")) {
                    row.addProperty("faceimg", "");
                }
                page.add(row);
            }
        }
        return page;
    }

    /** The evaluations of the doctor's cases, oldest first. */
    private List<JsonObject> comments(Account me) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : store.cases.values()) {
            if (me.uid.equals(c.get("d_uid").getAsString()) && c.has("comment")) {
                list.add(c.getAsJsonObject("comment"));
            }
        }
        list.sort((x, y) -> Long.compare(Long.parseLong(x.get("a_id").getAsString()),
                Long.parseLong(y.get("a_id").getAsString())));
        return list;
    }

    private static int grade(JsonObject comment) {
        return Math.max(1, Math.min(5, Math.round(score(comment, "average_score"))));
    }

    private static float score(JsonObject comment, String field) {
        return comment.has(field) ? Float.parseFloat(comment.get(field).getAsString()) : 0;
    }
}
