/*
 * Builds the home screen data by loading the play-now banner while it fetches the next draw from
 * the account API, then picks one of two HomeData variants. With no formatted jackpot, the result
 * carries only the banner and social links. Otherwise the draw's date in epoch seconds becomes
 * both a display string and a Date. All of it runs on the IO dispatcher, and a failing API call
 * ends the coroutineScope and cancels the banner job.
 */
package features.home.domain

import app.usecase.UseCase
import app.draw.domain.GetPlayNowBannerUseCase
import app.order.data.CartDataSource
import com.ixvadex.lotojordan.features.home.HomeData
import injection.AccountApi
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class GetHomeDataUseCase(
    private val api: AccountApi,
    private val repo: CartDataSource,
    private val getPlayNowBanner: GetPlayNowBannerUseCase
) : UseCase<HomeData, Unit>() {

    /**
     * Locale.ENGLISH keeps month names in English whatever the device locale, giving for example
     * "05 March, 2024" in the default time zone.
     */
    private val dateFormat by lazy { SimpleDateFormat("dd MMMM, yyyy", Locale.ENGLISH) }


    override suspend fun execute(params: Unit) = withContext(Dispatchers.IO) {
        coroutineScope {
            // The banner is started before getNextDraw so that both requests overlap, and it is
            // awaited in either branch.
            val banner = async { getPlayNowBanner.execute(Unit) }

            val jackpot = api.getNextDraw()

            if (jackpot.nextLotoJackpotFormatted == null)
                HomeData.HomeContentWithoutDraw(banner.await(), repo.getSocialLinks())
            else
                HomeData.HomeContentWithDraw(
                    drawNumber = jackpot.drawNumber.toString(),
                    drawDate = jackpot.date?.let {
                        try {
                            // The seconds are scaled to milliseconds, so 1700000000 becomes
                            // 1700000000000.
                            dateFormat.format(it * 1000L)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // A formatting failure only drops the display date, while
                            // drawTime is still built from the same value.
                            null
                        }
                    },
                    drawTime = jackpot.date?.let { Date(it * 1000L) },
                    nextJackpot = jackpot.nextLotoJackpotFormatted ?: "",
                    bannerItems = banner.await(),
                    socialLinks = repo.getSocialLinks()
                )

        }
    }
}
