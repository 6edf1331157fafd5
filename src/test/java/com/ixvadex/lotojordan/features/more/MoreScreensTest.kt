package com.ixvadex.lotojordan.features.more

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemFaqBinding
import app.data.MainDataRepository
import app.faq.FaqViewModel
import app.faq.domain.GetFaqItemsUseCase
import com.ixvadex.lotojordan.R
import com.ixvadex.lotojordan.app.aboutus.AboutUsViewModel
import com.ixvadex.lotojordan.app.aboutus.GetAboutUsUseCase
import com.ixvadex.lotojordan.features.ScreenApp
import com.ixvadex.lotojordan.features.ScreenHost
import com.ixvadex.lotojordan.features.aboutus.AboutUsFragment
import com.ixvadex.lotojordan.features.faq.FaqFragment
import com.ixvadex.lotojordan.features.idle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenApp::class)
class MoreScreensTest {
    private val stack = ScreenHost.Stack()
    private val api = stack.api

    @After
    fun stop() = stack.stop()

    @Test
    fun moreOpensTheFaqWithTheQuestionsOfTheApi() {
        stack.viewModels = mapOf(FaqViewModel::class.java to { FaqViewModel(GetFaqItemsUseCase(api, MainDataRepository(api))) })
        val (host, nav) = stack.open(R.id.moreFragment)
        (host.screen as MoreFragment).requireBinding().faqsLayout.performClick()
        idle()
        assertEquals(R.id.faqFragment, nav.currentDestination?.id)

        val list = (host.screen as FaqFragment).requireBinding().recyclerView
        idle { list.childCount > 0 }
        val first = ItemFaqBinding.bind(list.getChildAt(0))
        assertEquals("When is the draw?", first.questionText.text.toString())
    }

    @Test
    fun aboutUsShowsTheApisTextWithoutItsMarkup() {
        stack.viewModels = mapOf(AboutUsViewModel::class.java to { AboutUsViewModel(GetAboutUsUseCase(api, MainDataRepository(api))) })
        val (host, _) = stack.open(R.id.aboutUsFragment)
        val binding = (host.screen as AboutUsFragment).requireBinding()
        idle { binding.aboutText.text.isNotEmpty() }
        assertEquals("A national numbers game with a weekly draw.", binding.aboutText.text.toString())
    }
}
