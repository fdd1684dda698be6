// Backend stand-in, learning part: courses, lessons, chapters, quizzes, placement quiz, answers, enrollment,
// performance and certificates computed from stored answers, flash cards and memorized words.
package com.tortator.essence.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.Locale

/** Graded by an instructor, not by the app: they add nothing to the maximum a learner can score. */
private val manual = setOf("Writing", "Speaking", "Post")
private val questionKey = mapOf("MCQ" to "question_mcq", "Blank" to "question_blank", "Listening" to "question_audio",
    "Video" to "question_vedio", "Word_Drop" to "question_word_drop", "Sentence_Drop" to "question_sentence_drop",
    "Speaking" to "question_speaking", "Writing" to "question_writing", "Sentence_Matching" to "question_sentence_matching",
    "Table" to "question_table", "Post" to "question_post")
private val assessmentKey = mapOf("MCQ" to "quiz_mcq", "Blank" to "quiz_blank", "Video" to "quiz_vedio", "Listening" to "quiz_audio")

fun Store.lessonsOf(c: JsonObject) = table("lessons").filter { it.s("course") == c.s("id") }
fun Store.chaptersOf(l: JsonObject) = table("chapters").filter { it.s("lesson") == l.s("id") }
fun Store.quizzesOf(ch: JsonObject) = table("quizzes").filter { it.s("chapter") == ch.s("id") }
fun Store.quizzesOfLesson(l: JsonObject) = chaptersOf(l).flatMap { quizzesOf(it) }
fun Store.quizzesOfCourse(c: JsonObject) = lessonsOf(c).flatMap { quizzesOfLesson(it) }
fun Store.answersOf(u: JsonObject, q: JsonObject) = table("answers").filter { it.s("user") == u.s("id") && it.s("quiz") == q.s("id") }
fun Store.enrollment(u: JsonObject, l: JsonObject) = table("enrollments").firstOrNull { it.s("user") == u.s("id") && it.s("lesson") == l.s("id") }

class Tally(var score: Double = 0.0, var max: Double = 0.0, var answered: Int = 0, var questions: Int = 0) {
    val pct get() = if (max > 0) Math.round(score * 10000 / max) / 100.0 else 0.0
    val complete get() = questions > 0 && answered >= questions
}

/** A learner's score, the most the auto-graded questions allow, and how many questions are answered, over some quizzes. */
fun Store.tally(u: JsonObject, quizzes: List<JsonObject>) = Tally().apply {
    for (q in quizzes) {
        val mine = answersOf(u, q)
        val qs = q.rows("questions")
        questions += qs.size
        answered += qs.count { x -> mine.any { it.s("question_id") == x.s("id") } }
        score += mine.sumOf { it.f("current_score").toDouble() }
        if (q.s("quiz_type") !in manual) max += qs.sumOf { it.f("score").toDouble() }
    }
}

fun Req.course(c: JsonObject) = obj("id" to c.s("id"), "instructor" to c.s("instructor"), "course_title" to c.s("course_title"),
    "course_description" to c.s("course_description"), "number_of_lesson" to store.lessonsOf(c).size.toString(),
    "course_fee" to c.s("course_fee").ifEmpty { "0" }, "course_image" to url(c.s("course_image")),
    "language" to c.s("language").ifEmpty { "English" }, "category" to c.s("category"), "is_top" to c.b("is_top"))

fun Req.lesson(l: JsonObject): JsonObject {
    val chapters = store.chaptersOf(l)
    val quizzes = store.quizzesOfLesson(l)
    return obj("id" to l.s("id"), "lesson_title" to l.s("lesson_title"), "lesson_goal" to l.s("lesson_goal"),
        "lesson_skill" to l.s("lesson_skill"), "number_of_chapter" to chapters.size.toString(),
        "lesson_time_length" to l.s("lesson_time_length"), "lesson_description" to l.s("lesson_description"),
        "course" to l.s("course"), "lesson_image" to url(l.s("lesson_image")), "is_free" to l.b("is_free"),
        "lesson_promo_vedio" to url(l.s("lesson_promo_vedio")), "is_lesson_enrolled" to (store.enrollment(me, l) != null).toString(),
        "chapter_count" to chapters.size, "quiz_count" to quizzes.size, "question_count" to quizzes.sumOf { it.arr("questions").size() })
}

fun Req.question(x: JsonObject, q: JsonObject) = x.deepCopy().apply {
    addProperty("id", x.s("id"))
    addProperty("quiz", q.s("id"))
    addProperty("order", (q.arr("questions").indexOf(x) + 1).toString())
    addProperty("file", url(x.s("file")))
    for ((k, v) in listOf("instruction" to "", "file_type" to "", "youtube_link" to "", "level" to "", "answer_type" to q.s("question_type")))
        if (!has(k)) addProperty(k, v)
    if (!has("score")) addProperty("score", 1f)
    if (!has("time_count")) addProperty("time_count", 60)
    if (has("post")) add("posts", post(store.get("posts", remove("post").asString)))
}

/** One stored answer in the shape the review of its quiz type reads. */
fun Req.answer(a: JsonObject, q: JsonObject): JsonObject {
    val ch = store.get("chapters", q.s("chapter"))
    val l = store.get("lessons", ch.s("lesson"))
    val c = store.get("courses", l.s("course"))
    val o = obj("id" to a.s("id"), "is_resubmit" to a.b("is_resubmit"), "instructor" to c.s("instructor"),
        "lesson_image" to url(l.s("lesson_image")), "course_id" to c.i("id"), "lesson_id" to l.i("id"), "chapter_id" to ch.i("id"),
        "quiz_type" to q.s("quiz_type"), "correct_status" to a.b("correct_status"), "question_score" to a.f("question_score"),
        "previous_score" to a.f("previous_score"), "current_score" to a.f("current_score"), "question_id" to a.i("question_id"),
        "question_title" to a.s("question_title"), "user" to a.i("user"), "quiz" to a.i("quiz"), "created" to a.s("created"),
        "previous_answer" to a.s("previous_answer"), "previous_file" to "", "audio_file" to url(a.s("audio_file")),
        "comment" to a.s("comment"), "checked_at" to a.s("checked_at"), "check_by" to a.s("check_by"), "resubmitted" to a.s("resubmitted"))
    val lines = { k: String -> a.s(k).split("\n").filter { it.isNotBlank() } }
    when (q.s("quiz_type")) {
        "Word_Drop", "Sentence_Matching" -> for (k in listOf("student_answer", "correct_answer")) o.add(k, gson.toJsonTree(lines(k)))
        // Table answers arrive as "Title:a,b" lines, one per column.
        "Table" -> {
            val cols = { k: String -> lines(k).map { mapOf(it.substringBefore(":") to it.substringAfter(":").split(",").filter(String::isNotBlank)) } }
            o.add("column_name", gson.toJsonTree(cols("correct_answer").map { it.keys.first() }))
            for (k in listOf("student_answer", "correct_answer")) o.add(k, gson.toJsonTree(cols(k)))
        }
        else -> for (k in listOf("student_answer", "correct_answer")) o.addProperty(k, a.s(k))
    }
    return o
}

fun page(list: List<JsonObject>, p: String?, size: Int): List<JsonObject> {
    val n = p?.let { it.toIntOrNull()?.takeIf { n -> n > 0 } ?: throw HttpError(404, "Invalid page.") } ?: return list
    return list.drop((n - 1) * size).take(size)
}

fun pct(t: Tally) = String.format(Locale.US, "%.2f", t.pct)

/** A one-page PDF with the given lines. */
fun pdf(lines: List<String>): ByteArray {
    val text = lines.mapIndexed { i, s ->
        "BT /F1 ${if (i == 0) 28 else 16} Tf 72 ${700 - i * 40} Td (${s.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")}) Tj ET"
    }.joinToString("\n")
    val objs = listOf("<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
        "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
        "<< /Length ${text.length} >>\nstream\n$text\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>")
    val sb = StringBuilder("%PDF-1.4\n")
    val offsets = objs.mapIndexed { i, o -> sb.length.also { sb.append("${i + 1} 0 obj\n$o\nendobj\n") } }
    val xref = sb.length
    sb.append("xref\n0 ${objs.size + 1}\n0000000000 65535 f \n")
    offsets.forEach { sb.append(String.format("%010d 00000 n \n", it)) }
    sb.append("trailer\n<< /Size ${objs.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
    return sb.toString().map { if (it.code < 256) it else '?' }.joinToString("").toByteArray(Charsets.ISO_8859_1)
}

fun Router.learning() {
    on("GET", "course/courses") { page(store.table("courses"), query["page"], 5).map { course(it) } }
    on("GET", "course/courses/([^/]+)") { store.table("courses").filter { it.s("category") == g[0] }.map { course(it) } }
    on("GET", "course/top-course") { store.table("courses").filter { it.b("is_top") }.map { course(it) } }
    on("GET", "course/all-banners") {
        store.table("banners").map { obj("id" to it.s("id"), "title" to it.s("title"), "image" to url(it.s("image")), "scroll_time" to it.s("scroll_time")) }
    }
    on("GET", "course/lessons/([^/]+)") { page(store.lessonsOf(store.get("courses", g[0])), query["page"], 5).map { lesson(it) } }
    on("POST", "course/student-enrollment") {
        val l = store.get("lessons", body.s("lesson_id"))
        store.enrollment(me, l)?.let { return@on obj("detail" to "Already enrolled.", "id" to it.i("id")) }
        val e = store.add("enrollments", obj("user" to me.i("id"), "lesson" to l.i("id"), "enrollment_date" to now(),
            "is_paid_subscription" to body.b("is_paid_subscription")))
        Reply(201, obj("detail" to "Enrolled.", "id" to e.i("id")))
    }
    on("GET", "course/lesson-enrollment") {
        store.table("enrollments").filter { it.s("user") == me.s("id") }.map { e ->
            val l = store.get("lessons", e.s("lesson"))
            val quizzes = store.quizzesOfLesson(l)
            val lesson = lesson(l).apply {
                addProperty("number_of_chapter", get("chapter_count").asInt)
                addProperty("is_lesson_enrolled", true)
                addProperty("created", e.s("enrollment_date"))
                addProperty("is_published", true)
                addProperty("is_verified", true)
                addProperty("order", store.lessonsOf(store.get("courses", l.s("course"))).indexOf(l) + 1)
                addProperty("lesson_score", store.tally(me, quizzes).max.toInt())
            }
            obj("enrollment_date" to e.s("enrollment_date"), "id" to e.i("id"), "is_paid_subscription" to e.b("is_paid_subscription"),
                "lesson" to lesson, "student" to me.o("student").s("id"))
        }
    }
    on("GET", "course/chapters/([^/]+)") {
        store.chaptersOf(store.get("lessons", g[0])).map { ch ->
            val quizzes = store.quizzesOf(ch)
            obj("id" to ch.s("id"), "chapter_title" to ch.s("chapter_title"), "chapter_goal" to ch.s("chapter_goal"),
                "chapter_skill" to ch.s("chapter_skill"), "number_practice" to quizzes.size.toString(), "lesson" to ch.s("lesson"),
                "chapter_image" to url(ch.s("chapter_image")), "quiz" to quizzes.map { it.s("id") },
                "lecture_count" to quizzes.count { it.arr("quiz_content").size() > 0 }, "quiz_count" to quizzes.size,
                "question_count" to quizzes.sumOf { it.arr("questions").size() })
        }
    }
    on("GET", "course/chapter-quizzes/([^/]+)") {
        val ch = store.get("chapters", g[0])
        val quizzes = store.quizzesOf(ch).map { q ->
            obj("id" to q.s("id"), "quiz_type" to q.s("quiz_type"), "question_type" to q.s("question_type").ifEmpty { q.s("quiz_type") },
                "quiz_content" to q.rows("quiz_content").mapIndexed { i, c ->
                    obj("id" to (i + 1).toString(), "file" to url(c.s("file")), "instructor" to c.s("instructor"), "title" to c.s("title"),
                        "quiz_type" to q.s("quiz_type"), "is_verified" to "true", "content" to c.s("content"),
                        "file_type" to c.s("file_type").ifEmpty { "Text" }, "order" to (i + 1).toString(), "quiz" to q.s("id"),
                        "youtube_link" to c.s("youtube_link"))
                })
        }
        listOf(obj("id" to ch.s("id"), "chapter_goal" to ch.s("chapter_goal"), "chapter_topic" to ch.s("chapter_title"), "quiz" to quizzes,
            "chapter_title" to ch.s("chapter_title"), "number_practice" to quizzes.size.toString(), "is_published" to "true", "lesson" to ch.s("lesson")))
    }
    on("GET", "quiz/assessment") {
        store.table("assessment").map { a ->
            val x = a.o("question")
            obj("id" to a.s("id"), assessmentKey[a.s("quiz_type")]!! to obj("id" to a.s("id"), "choices" to x.arr("choices"),
                "answer" to x.s("answer"), "question" to x.s("question"), "score" to x.f("score"), "file" to url(x.s("file")),
                "level" to "", "order" to a.i("id"), "quiz" to 0, "instruction" to x.s("instruction")),
                "instructor" to "", "title" to a.s("title"), "quiz_type" to a.s("quiz_type"), "question_type" to "MCQ",
                "start_time" to "", "end_time" to "", "active" to true)
        }
    }
    on("GET", "quiz/([^/]+)") {
        val q = store.get("quizzes", g[0])
        val questions = q.rows("questions").map { question(it, q) }
        listOf(obj("id" to q.s("id"), questionKey[q.s("quiz_type")]!! to obj("questions" to questions, "question_count" to questions.size.toString()),
            "title" to q.s("title"), "quiz_type" to q.s("quiz_type"), "question_type" to q.s("question_type"), "active" to "true"))
    }
    // A second answer to the same question replaces the first, keeping its score and answer as "previous".
    on("POST", "quiz/questions-answer/([^/]+)") {
        val q = store.get("quizzes", g[0])
        val qid = body.s("question_id")
        if (q.rows("questions").none { it.s("id") == qid }) throw HttpError(400, "Question $qid is not in quiz ${g[0]}.")
        val old = store.answersOf(me, q).firstOrNull { it.s("question_id") == qid }
        val a = old ?: store.add("answers", obj("user" to me.i("id"), "quiz" to q.i("id"), "question_id" to qid.toInt(),
            "created" to now(), "is_resubmit" to false, "resubmitted" to "", "previous_score" to 0f, "previous_answer" to "",
            "comment" to "", "check_by" to "", "checked_at" to ""))
        if (old != null) {
            a.addProperty("previous_score", old.f("current_score"))
            a.addProperty("previous_answer", old.s("student_answer"))
            a.addProperty("is_resubmit", true)
            a.addProperty("resubmitted", now())
        }
        a.update(body, "correct_status", "question_score", "current_score", "student_answer", "correct_answer", "question_title", "audio_file")
        Reply(201, answer(a, q))
    }
    on("GET", "quiz/questions-answer/([^/]+)") {
        val q = store.get("quizzes", g[0])
        val order = q.rows("questions").map { it.s("id") }
        store.answersOf(me, q).sortedBy { order.indexOf(it.s("question_id")) }.map { answer(it, q) }
    }
    on("GET", "course/course-performance") {
        store.table("courses").mapNotNull { c ->
            store.tally(me, store.quizzesOfCourse(c)).takeIf { it.answered > 0 }?.let { t ->
                obj("course_id" to c.s("id"), "course_title" to c.s("course_title"), "score" to t.score.toFloat(), "percentage" to pct(t),
                    "course_image" to url(c.s("course_image")))
            }
        }
    }
    on("GET", "course/lesson-performance/([^/]+)") {
        store.lessonsOf(store.get("courses", g[0])).mapNotNull { l ->
            store.tally(me, store.quizzesOfLesson(l)).takeIf { it.answered > 0 }?.let { t ->
                obj("lesson_id" to l.s("id"), "lesson_title" to l.s("lesson_title"), "score" to t.score.toFloat(), "percentage" to pct(t),
                    "lesson_image" to url(l.s("lesson_image")))
            }
        }
    }
    on("GET", "course/chapter-performance/([^/]+)/([^/]+)") {
        val l = store.get("lessons", g[1]).takeIf { it.s("course") == g[0] } ?: throw HttpError(404, "Not found.")
        store.chaptersOf(l).mapNotNull { ch ->
            store.tally(me, store.quizzesOf(ch)).takeIf { it.answered > 0 }?.let { t ->
                obj("chapter_id" to ch.s("id"), "chapter_title" to ch.s("chapter_title"), "score" to t.score.toFloat(), "percentage" to pct(t),
                    "chapter_image" to url(ch.s("chapter_image")))
            }
        }
    }
    on("GET", "course/quiz-performance/([^/]+)/([^/]+)/([^/]+)") {
        val ch = store.get("chapters", g[2]).takeIf { it.s("lesson") == g[1] && store.get("lessons", g[1]).s("course") == g[0] }
            ?: throw HttpError(404, "Not found.")
        store.quizzesOf(ch).mapNotNull { q ->
            store.tally(me, listOf(q)).takeIf { it.answered > 0 }?.let { t ->
                obj("quiz_id" to q.s("id"), "quiz_title" to q.s("title"), "score" to t.score.toFloat(), "percentage" to pct(t), "quiz_type" to q.s("quiz_type"))
            }
        }
    }
    on("GET", "course/certificate/courses") {
        store.table("courses").mapNotNull { c ->
            store.tally(me, store.quizzesOfCourse(c)).takeIf { it.answered > 0 }?.let { t ->
                obj("complete_status" to t.complete, "course_id" to c.s("id"), "course_title" to c.s("course_title"), "score" to t.score.toFloat(),
                    "percentage" to t.pct.toFloat(), "course_image" to url(c.s("course_image")))
            }
        }
    }
    // Every question of the course answered and more than 80 % scored earns a certificate.
    on("GET", "course/certificate/([^/]+)") {
        val c = store.get("courses", g[0])
        val t = store.tally(me, store.quizzesOfCourse(c))
        if (!t.complete || t.pct <= 80) throw HttpError(403, "Not eligible for a certificate.")
        val path = "certificates/${me.s("id")}-${c.s("id")}.pdf"
        store.files[path] = "application/pdf" to pdf(listOf("Certificate of Completion", me.s("fullname"), "has completed",
            c.s("course_title"), "with ${pct(t)} %", now().substring(0, 10)))
        obj("certificate_url" to base + "files/" + path, "course" to c.s("id"), "user" to me.s("id"))
    }
    on("GET", "extras/flash-card") {
        val words = store.table("vocabulary").ifEmpty { throw HttpError(404, "No words.") }
        val known = me.strs("memorized")
        val pool = words.filter { it.s("word") !in known }.ifEmpty { words }
        val w = pool.firstOrNull { it.i("id") > me.i("flash_cursor") } ?: pool.first()
        me.addProperty("flash_cursor", w.i("id"))
        obj("vocabulary" to w, "user_vocabulary" to obj("memorized_count" to known.size, "unfamiliar_count" to words.size - known.size))
    }
    on("GET", "extras/memorized-words") {
        obj("memorized" to me.strs("memorized").mapNotNull { m -> store.table("vocabulary").firstOrNull { it.s("word") == m } })
    }
    on("PUT", "extras/memorized-words") {
        val w = store.table("vocabulary").firstOrNull { it.s("word") == body.s("word") } ?: throw HttpError(404, "Unknown word.")
        if (w.s("word") !in me.strs("memorized")) me.arr("memorized").add(w.s("word"))
        obj("word" to w.s("word"), "memorized_count" to me.arr("memorized").size())
    }
}
