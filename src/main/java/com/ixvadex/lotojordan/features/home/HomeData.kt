/*
 * Models home screen content as two cases that share banner items and social links. One case also
 * carries the draw number, date, time and next jackpot, and the other carries no draw.
 */
package com.ixvadex.lotojordan.features.home

import api.models.SocialLink
import app.model.ValueHolder
import java.util.Date

sealed class HomeData (
  val bannerItems: List<ValueHolder>,
  val socialLinks: List<SocialLink>,
) {
  class HomeContentWithDraw(
    bannerItems: List<ValueHolder>,
    val drawNumber: String,
    val drawDate: String?,
    val drawTime: Date?,
    val nextJackpot: String,
    socialLinks: List<SocialLink>,
  ) : HomeData(bannerItems, socialLinks)

  class HomeContentWithoutDraw(
    bannerItems: List<ValueHolder>, socialLinks: List<SocialLink>
  ) : HomeData(bannerItems, socialLinks)
}
