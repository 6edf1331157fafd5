/*
 * Fetches an order's PDF in two ways. getPDF resolves the order's PDF link, keeps it in
 * currentPdfUrl and emits the opened stream through pdfStreamLiveData. downloadPdfFile opens a
 * stream for a given link and copies it into a file in the app's external files directory, posting
 * the file or a failure to pdfFileLiveData. preparePdfFile must run first so that pdfFile is set.
 * In both flows a 401 goes to the session handler and nothing is posted.
 */
package app.account

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import account.GetOrderHistoryPdfUseCase
import account.GetPdfInputStreamFromLinkUseCase
import app.base.AppModule
import app.di.Result
import app.di.SingleLiveEvent
import app.viewmodel.exec.BaseViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("StaticFieldLeak")
class PdfViewModel(
    private val getOrderHistoryPDFUseCase: GetOrderHistoryPdfUseCase,
    private val getPDFInputStreamFromLinkUseCase: GetPdfInputStreamFromLinkUseCase,
    private val appContext: Context
) : BaseViewModel() {

    private lateinit var pdfFile: File
    private lateinit var fileName: String

    private val pdfStreamData = SingleLiveEvent<Result<InputStream>>()
    val pdfStreamLiveData: LiveData<Result<InputStream>> = pdfStreamData

    /**
     * Set by getPDF as soon as the link resolves, before the stream is opened, so it still holds
     * the link if opening the stream fails.
     */
    var currentPdfUrl: String = ""
        private set

    val pdfFileLiveData = MutableLiveData<Result<File>>()

    private suspend fun writeToFile(inputStream: InputStream) {
        try {
            Log.d("====", "====writeToFile : ")
            // Copies in 4096-byte chunks until read returns -1; a 10,000-byte stream is written as
            // 4096, 4096 and 1808 bytes.
            val buf = ByteArray(4096)
            val out = FileOutputStream(pdfFile)
            var len: Int
            do {
                len = inputStream.read((buf))
                if (len != -1) {
                    out.write(buf, 0, len)
                }
            } while (len != -1)
            out.flush()
            out.close()
            // LiveData.value must be set on the main thread, but this method is called from the
            // Default dispatcher.
            withContext(Dispatchers.Main) {
                pdfFileLiveData.value = Result.Success(pdfFile)
            }
        } catch (e: IOException) {
            Log.e("====", "====IOException : " + e)
            withContext(Dispatchers.Main) {
                pdfFileLiveData.value = Result.Failure(e.localizedMessage ?: "")
            }
        }
    }

    fun downloadPdfFile(pdfUrl: String) {
        viewModelScope.launch {
            try {
                // Idle is posted before the request starts, so a result from an earlier download
                // no longer shows.
                pdfFileLiveData.value = Result.Idle()
                val result = getPDFInputStreamFromLinkUseCase.execute(pdfUrl)
                withContext(Dispatchers.Default) {
                    writeToFile(result)
                }
            } catch (throwable: Throwable) {
                // Rethrown so that cancelling viewModelScope ends the coroutine instead of being
                // reported as a failure.
                if (throwable is CancellationException) throw throwable
                var appException = AppModule.repository.toAppException(throwable)
                // On 401 no failure is posted, so pdfFileLiveData stays at Idle.
                if (appException.code == 401) {
                    AppModule.sessionHandler.handleException(appException)
                } else {
                    pdfFileLiveData.value = Result.Failure(appException.message)
                }
            }
        }
    }

    fun getPDF(orderNumber: String, orderSlug: String) {
        // toLong runs before the coroutine and outside the try, so a non-numeric order number
        // throws NumberFormatException to the caller.
        val request = GetOrderHistoryPdfUseCase.OrderHistoryPdfRequest(
            orderNumber.toLong(),
            orderSlug
        )
        viewModelScope.launch {
            try {
                pdfStreamData.value = Result.Idle()
                val url = getOrderHistoryPDFUseCase.execute(request)
                currentPdfUrl = url
                val result = getPDFInputStreamFromLinkUseCase.execute(url)
                pdfStreamData.value = Result.Success(result)
            } catch (throwable: Throwable) {
                if (throwable is CancellationException) throw throwable
                var appException = AppModule.repository.toAppException(throwable)
                if (appException.code == 401) {
                    AppModule.sessionHandler.handleException(appException)
                } else {
                    // The failure carries a retry action that calls getPDF again with the same
                    // arguments.
                    pdfStreamData.value = Result.Failure(appException.message) { getPDF(orderNumber, orderSlug) }
                }
            }
        }
    }

    /**
     * Must run before downloadPdfFile, because writeToFile reads pdfFile, which is only
     * assigned here. If the file already exists it is deleted, and FileOutputStream creates it
     * again on the next write.
     */
    fun preparePdfFile(orderNumber: String) {
        val dir = File(appContext.getExternalFilesDir(null), "pdf")

        if (!dir.exists()) { dir.mkdirs() }
        // For order number 123 the file is named Order-123.pdf, so every download for one order
        // reuses the same path.
        fileName = "Order-${orderNumber}.pdf"
        pdfFile = File(dir, fileName)
        if (!pdfFile.exists()) {
            pdfFile.createNewFile()
        } else {
            pdfFile.delete()
        }
    }
}
