/*
 * Holds one FAQ entry with hand-written value equality: equals compares id, question and answer,
 * and hashCode mixes the same three fields, so equal items hash alike.
 */
package app.faq

class FaqItem(
    val id: Long,
    val question: String?,
    val answer: String?
) {
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is FaqItem -> return false

            id != other.id -> return false
            question != other.question -> return false
            answer != other.answer -> return false

            else -> return true
        }
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // A null field adds 0.
        result = 31 * result + (question?.hashCode() ?: 0)
        result = 31 * result + (answer?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FaqItem(id=$id, question=$question, answer=$answer)"
    }
}
