/*
 * Declares suspending reads of social links and of ball images by integer key, plus a cache clear.
 */
package app.order.data

import api.models.SocialLink
import app.model.BallImage

interface CartDataSource {
    suspend fun getSocialLinks(): List<SocialLink>
    suspend fun clearCache()
    suspend fun getBallImages(): Map<Int, BallImage>
}
