/*
 * Holds a card's optional icon, title, text and social links.
 */
package app.model

import api.models.SocialLink

class SocialCard(
        val icon : String?,
        private val title: String,
        val text: String,
        val socialLinks: List<SocialLink>
) {

}
