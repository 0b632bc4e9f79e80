/*
 * A dialog that shows the member's subId as a QR code and as text, with buttons to copy the ID and
 * to close. Only the constructor that takes a MemberInfoModel runs init, which inflates the
 * binding and fills the views. The constructor that takes just a theme leaves the binding null.
 * The screen is pushed to full brightness while the dialog shows and handed back to the system
 * setting on dismissal, and dismiss also clears the binding.
 */
package com.renmetix.app.entertainment.customView

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color.BLACK
import android.graphics.Color.WHITE
import android.view.LayoutInflater
import android.widget.Toast
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import com.renmetix.app.entertainment.R
import com.renmetix.app.entertainment.databinding.DialogMemberIdBinding
import com.renmetix.app.entertainment.member.model.MemberInfoModel
import com.renmetix.app.entertainment.util.PhoneSizeUtil
import com.renmetix.app.entertainment.util.Tracker
import java.util.Hashtable

class MemberIdDialog : Dialog {

    private var _binding: DialogMemberIdBinding? = null
    private val binding get() = _binding!!

    constructor(context: Context, themeId: Int) : super(context, themeId) {}
    constructor(context: Context, memberInfoModel: MemberInfoModel) : this(
        context,
        R.style.MemberIdDialog
    ) {
        init(memberInfoModel)
    }

    private fun init(memberInfoModel: MemberInfoModel) {

        _binding = DialogMemberIdBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // 1f is maximum brightness; -1f in the dismiss listener means no override, so the user's
        // own brightness setting applies again.
        window?.attributes?.screenBrightness = 1f
        setOnDismissListener { window?.attributes?.screenBrightness = -1f }

        with(binding) {
            /**產生 QRCode**/
            try {
                // Any exception from encoding, including a WriterException from ZXing's encode, is
                // printed and leaves the image empty; a null result from encodeAsBitmap also
                // clears the image.
                val bitmap = encodeAsBitmap(memberInfoModel.getObject.subId)
                vMemberIcQRCode.setImageBitmap(bitmap)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            /**會員帳號**/
            vMemberId.text = """${context.getString(R.string.subId)}：${memberInfoModel.getObject.subId}"""

            /**複製會員帳號**/
            vCopy.setOnClickListener {
                val mClipboard =
                    context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                val clipData = ClipData.newPlainText(
                    context.getString(R.string.subId),
                    memberInfoModel.getObject.subId
                )
                // When the clipboard service is unavailable, the tap copies nothing, sends no
                // tracking event and shows no toast.
                if (mClipboard != null) {
                    /**複製帳號**/
                    mClipboard.setPrimaryClip(clipData)
                    /**追蹤**/
                    Tracker.trackEvent(
                        context,
                        "會員", "點擊", context.getString(R.string.subId)
                    )
                    /**提示使用者帳號已複製**/
                    Toast.makeText(
                        context,
                        context.getString(R.string.subId) + "複製成功", Toast.LENGTH_SHORT
                    ).show()
                }

            }

            /**關閉鍵**/
            vTvClose.setOnClickListener { dismiss() }
        }

    }

    /**
     * 将content转化为相应尺寸的二维码
     *
     * @param content 文本內容
     */
    private fun encodeAsBitmap(content: String): Bitmap? {
        val hst = Hashtable<EncodeHintType, Any>()
        hst[EncodeHintType.CHARACTER_SET] = "utf-8" // 设置二维码内容的编码

        // A zero quiet-zone margin lets the code modules fill the whole bitmap.
        hst[EncodeHintType.MARGIN] = "0"

        // The code is requested as a square as wide as the screen, for example 1080 by 1080
        // pixels.
        val deviceWidth = PhoneSizeUtil(context).phoneWidth
        val matrix: BitMatrix = try {
            // 参数顺序分别为：编码内容，编码类型，生成图片宽度，生成图片高度，附加参数
            MultiFormatWriter().encode(
                content,
                BarcodeFormat.QR_CODE,
                deviceWidth,
                deviceWidth,
                hst
            )
        } catch (iae: IllegalArgumentException) {
            // Only IllegalArgumentException is caught here; other encoding exceptions reach the
            // try block in init.
            return null
        }
        // 生成二维码
        val width = matrix.width

        val height = matrix.height
        val pixels = IntArray(width * height)
        // Fills a row-major ARGB array in which pixel (x, y) lands at index y * width + x, black
        // for a set module and white otherwise.
        for (y in 0 until height) {
            val offset = y * width
            for (x in 0 until width) {
                pixels[offset + x] = if (matrix[x, y]) BLACK else WHITE
            }
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // The stride is deviceWidth, which equals width when the writer returns a matrix of the
        // requested size.
        bitmap.setPixels(pixels, 0, deviceWidth, 0, 0, width, height)
        return bitmap
    }

    override fun dismiss() {
        super.dismiss()
        _binding = null
    }

}
