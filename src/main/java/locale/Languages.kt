package locale

/**
 * The languages the app offers: names as shown in the pickers and the codes stored, sent to
 * OneSignal and asked of the API, index for index. Kurdish (Sorani) is drawn in its own font.
 */
object Languages {
    val names = arrayOf("English", "العربية", "کوردی")
    val codes = arrayOf("en", "ar", "ckb")
}
