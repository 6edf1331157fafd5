package app.state

import api.models.SocialLink
import app.faq.FaqItem

/** The FAQ screen's content: the questions and the social links under them. */
class FaqState(val items: List<FaqItem>, val socialLinks: List<SocialLink>)
