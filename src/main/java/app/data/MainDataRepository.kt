/*
 * Supplies cart data in two ways: social links come straight from the account API on the IO
 * dispatcher, and a map of ball numbers to image pairs is built once and kept in an in-memory
 * cache. Later calls to getBallImages return the cached map. clearCache empties the cache, so the
 * next getBallImages call builds the map again.
 */
package app.data

import api.models.SocialLink

import app.model.BallImage

import app.order.data.CartDataSource

import com.ixvadex.lotojordan.R

import injection.AccountApi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MainDataRepository(
    private val api: AccountApi
) : CartDataSource {

    // In-memory cache of values built once, keyed by name
    private var cache = mutableMapOf<String, Any>()

    /**
     * Removes every cached entry, including the ball map.
     */
    override suspend fun clearCache() {
        cache.clear()
    }

    /**
     * The network call runs on the IO dispatcher so the caller's thread is not blocked, and errors
     * from the API reach the caller unchanged.
     */
    override suspend fun getSocialLinks(): List<SocialLink> = withContext(Dispatchers.IO) {
        api.getSocialMedia()
    }


    override suspend fun getBallImages(): Map<Int, BallImage> {
        // Generics are erased at runtime, so as? only checks that the entry is a Map and gives
        // null when the key is missing.
        @Suppress("UNCHECKED_CAST")
        val value = cache["ball_images"] as? Map<Int, BallImage>
        if (value != null) {
            return value
        }

        // On a cache miss the map is built on the Default dispatcher. Keys run from 1 to 32, and
        // each key holds a BallImage made of that number's drawable and its _off drawable.
        return withContext(Dispatchers.Default) {
            mapOf(
                1 to BallImage(R.drawable.ic_number_1, R.drawable.ic_number_1_off),
                2 to BallImage(R.drawable.ic_number_2, R.drawable.ic_number_2_off),
                3 to BallImage(R.drawable.ic_number_3, R.drawable.ic_number_3_off),
                4 to BallImage(R.drawable.ic_number_4, R.drawable.ic_number_4_off),
                5 to BallImage(R.drawable.ic_number_5, R.drawable.ic_number_5_off),
                6 to BallImage(R.drawable.ic_number_6, R.drawable.ic_number_6_off),
                7 to BallImage(R.drawable.ic_number_7, R.drawable.ic_number_7_off),
                8 to BallImage(R.drawable.ic_number_8, R.drawable.ic_number_8_off),
                9 to BallImage(R.drawable.ic_number_9, R.drawable.ic_number_9_off),
                10 to BallImage(R.drawable.ic_number_10, R.drawable.ic_number_10_off),
                11 to BallImage(R.drawable.ic_number_11, R.drawable.ic_number_11_off),
                12 to BallImage(R.drawable.ic_number_12, R.drawable.ic_number_12_off),
                13 to BallImage(R.drawable.ic_number_13, R.drawable.ic_number_13_off),
                14 to BallImage(R.drawable.ic_number_14, R.drawable.ic_number_14_off),
                15 to BallImage(R.drawable.ic_number_15, R.drawable.ic_number_15_off),
                16 to BallImage(R.drawable.ic_number_16, R.drawable.ic_number_16_off),
                17 to BallImage(R.drawable.ic_number_17, R.drawable.ic_number_17_off),
                18 to BallImage(R.drawable.ic_number_18, R.drawable.ic_number_18_off),
                19 to BallImage(R.drawable.ic_number_19, R.drawable.ic_number_19_off),
                20 to BallImage(R.drawable.ic_number_20, R.drawable.ic_number_20_off),
                21 to BallImage(R.drawable.ic_number_21, R.drawable.ic_number_21_off),
                22 to BallImage(R.drawable.ic_number_22, R.drawable.ic_number_22_off),
                23 to BallImage(R.drawable.ic_number_23, R.drawable.ic_number_23_off),
                24 to BallImage(R.drawable.ic_number_24, R.drawable.ic_number_24_off),
                25 to BallImage(R.drawable.ic_number_25, R.drawable.ic_number_25_off),
                26 to BallImage(R.drawable.ic_number_26, R.drawable.ic_number_26_off),
                27 to BallImage(R.drawable.ic_number_27, R.drawable.ic_number_27_off),
                28 to BallImage(R.drawable.ic_number_28, R.drawable.ic_number_28_off),
                29 to BallImage(R.drawable.ic_number_29, R.drawable.ic_number_29_off),
                30 to BallImage(R.drawable.ic_number_30, R.drawable.ic_number_30_off),
                31 to BallImage(R.drawable.ic_number_31, R.drawable.ic_number_31_off),
                32 to BallImage(R.drawable.ic_number_32, R.drawable.ic_number_32_off)
            )
        }.also {
            // Storing the result means later calls return this same map until clearCache runs.
            cache["ball_images"] = it
        }
    }
}
