/*
 * Shows an order's PDF in an embedded viewer and offers a menu action to download it for an
 * external viewer. Once the view exists, it installs the menu, prepares the file for the order
 * number, and observes a stream for the embedded viewer and a downloaded file for the external
 * one. It then requests the PDF by order number and slug.
 */
package com.ixvadex.lotojordan.features.account

import app.account.PdfFragmentArgs
import app.account.PdfFragmentBase
import app.account.PdfViewModel
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.base.inflateBinding as inflateWithBinding
import com.ixvadex.lotojordan.R
import app.binding.FragmentPdfBinding
import app.lifecycle.observeData
import java.io.InputStream

class PdfFragment : PdfFragmentBase<FragmentPdfBinding>() {

    private val viewModel: PdfViewModel by viewModels()
    private val args: PdfFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflateWithBinding(container, PdfBindingInflater, true)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        installMenu()

        viewModel.preparePdfFile(args.orderNumber)
        // bindingOrNull guards against a stream arriving after the view is destroyed, when there
        // is no binding to load it into.
        observeData(
            viewModel.pdfStreamLiveData
        ) { inputStream ->
            bindingOrNull?.let { binding ->
            loadPdf(binding, inputStream)}

        }
        // Opens the downloaded PDF in an external viewer through the app's file provider
        observeData(viewModel.pdfFileLiveData) { file ->
            val intent = Intent(Intent.ACTION_VIEW)
            // The authority is the package name plus ".provider". It must match a FileProvider
            // declared for this app, or getUriForFile throws.
            val uri = FileProvider.getUriForFile(
                requireContext(),
                "${requireContext().packageName}.provider",
                file
            )
            intent.setDataAndType(uri, "application/pdf")
            // Assigning flags replaces any others. The read grant lets the external viewer open
            // the content URI.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            startActivity(intent)
        }

        viewModel.getPDF(args.orderNumber,args.orderSlug)
    }

    private fun installMenu() {
        // Tied to viewLifecycleOwner, so the provider is removed when the view is destroyed and is
        // not stacked again when the view is recreated.
        activity?.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_downloadpdf, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    R.id.downloadpdf -> {
                        // Download is skipped while currentPdfUrl is empty, yet the item still
                        // reports that it was handled.
                        viewModel.currentPdfUrl.takeIf { it.isNotEmpty() }?.let {
                            viewModel.downloadPdfFile(it)
                        }
                        true
                    }
                    else -> false
                }
            }
        }, viewLifecycleOwner)
    }

    private fun loadPdf(binding: FragmentPdfBinding, inputStream: InputStream) {
        // Renders the stream with swipe and double-tap enabled. Both the error and the render
        // callbacks end the loading state.
        binding.pdfView
            .fromStream(inputStream)
            .enableSwipe(true)
            .enableDoubletap(true)
            .onError { throwable ->
                hideLoadingOnError(throwable)
            }
            .onRender { page ->
                hideLoadingOnProgress(page)
            }
            .load()
    }

    private fun hideLoadingOnError(throwable: Throwable) {
        bindingOrNull?.progressIndicator?.visibility = View.GONE

    }

    private fun hideLoadingOnProgress(page: Int) {
        bindingOrNull?.progressIndicator?.visibility = View.GONE

    }

}
