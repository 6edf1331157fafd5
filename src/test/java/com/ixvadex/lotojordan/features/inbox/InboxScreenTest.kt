package com.ixvadex.lotojordan.features.inbox

import account.AddVoucherFundsUseCase
import app.binding.InboxItemBinding
import app.inbox.InboxViewModel
import app.inbox.domain.GetInboxUseCase
import com.ixvadex.lotojordan.R
import com.ixvadex.lotojordan.features.ScreenApp
import com.ixvadex.lotojordan.features.ScreenHost
import com.ixvadex.lotojordan.features.idle
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenApp::class)
class InboxScreenTest {
    private val stack = ScreenHost.Stack()

    @After
    fun stop() = stack.stop()

    @Test
    fun aDepositsMessageOpensInItsDetails() {
        stack.logIn()
        runBlocking { AddVoucherFundsUseCase(stack.api).execute(AddVoucherFundsUseCase.VoucherParams("VCH-5000-0001")) }
        stack.viewModels = mapOf(InboxViewModel::class.java to { InboxViewModel(GetInboxUseCase(stack.api)) })
        val (host, nav) = stack.open(R.id.inboxFragment)
        val list = (host.screen as InboxFragment).requireBinding().recyclerView
        idle { list.childCount > 0 }
        val row = InboxItemBinding.bind(list.getChildAt(0))
        assertEquals("Funds added", row.titleText.text.toString())

        row.root.performClick()
        idle()
        assertEquals(R.id.inboxDetailsFragment, nav.currentDestination?.id)
        val details = (host.screen as InboxDetailsFragment).requireBinding()
        assertEquals(row.messageText.text.toString(), details.messageText.text.toString())
        assertEquals("Funds added", details.titleText.text.toString())
    }
}
