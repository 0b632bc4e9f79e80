/*
 * Builds image-host and project-page URLs, and turns the links inside a text into tappable spans.
 * setHyperLint first takes over the anchors that came from HTML. It then adds bare http(s)
 * addresses that don't overlap those anchors, and every link opens through IntentUtil.startUrl.
 */
package com.renmetix.app.entertainment.util

import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.Patterns
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.renmetix.app.entertainment.api.APIManager

object UrlUtil {

    private const val PIC_URL = "https://img.media.example/images/"

    /**
     * The URL of an image of the image host, e.g. (a.jpg, 12) → .../images/12/a.jpg.
     */
    fun getPicUrl(imageFile: String, imageID: Int): String =
        APIManager.hostOf("$PIC_URL$imageID/$imageFile")

    /**
     * An assign-page project URL (AssignPage.aspx?ProjectID=n) as the project page
     * (Project.aspx?ProjectID=n) that the app opens; other URLs stay as they are.
     */
    fun setProjectAssignPage(url: String): String {
        val uri = Uri.parse(url)
        val projectId = uri.getQueryParameter("ProjectID")
        // The rewrite needs both a non-empty ProjectID and a last path segment equal to
        // AssignPage.aspx, in any letter case; if either is missing, the URL is returned as it
        // came.
        if (projectId.isNullOrEmpty() || uri.lastPathSegment?.equals("AssignPage.aspx", true) != true) {
            return url
        }
        return "${uri.scheme}://${uri.encodedAuthority}/Project.aspx?ProjectID=$projectId"
    }

    /**
     * Shows text with its links (HTML anchors or bare web addresses) as tappable spans that
     * open through IntentUtil.startUrl.
     */
    fun setHyperLint(textView: TextView, text: String) {
        // The text is parsed as HTML only when it holds an anchor tag, so plain text keeps its
        // characters as written.
        val hasAnchor = text.contains("<a ", true)
        val spanned: Spanned =
            if (hasAnchor) HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
            else SpannableStringBuilder(text)
        val builder = SpannableStringBuilder(spanned)

        val links = ArrayList<Triple<Int, Int, String>>()
        // Each URLSpan's range and URL are recorded and the span is removed, so HTML links and
        // bare links end up with the same ClickableSpan.
        builder.getSpans(0, builder.length, URLSpan::class.java).forEach {
            links.add(Triple(builder.getSpanStart(it), builder.getSpanEnd(it), it.url))
            builder.removeSpan(it)
        }
        val matcher = Patterns.WEB_URL.matcher(builder)
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            // An address that falls inside an anchor's range is skipped, so no stretch of text
            // gets two spans.
            if (links.any { start < it.second && end > it.first }) continue
            val url = matcher.group()
            if (!url.startsWith("http://", true) && !url.startsWith("https://", true)) continue
            links.add(Triple(start, end, url))
        }
        // When there are no links, the TextView is not touched: neither its text nor its movement
        // method is set.
        if (links.isEmpty()) return

        links.forEach { (start, end, url) ->
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    IntentUtil.startUrl(widget.context, url)
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = builder
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
