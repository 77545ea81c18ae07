/*
 * Renders one subject row: a cover, a score, a title, a line with the year, genres and country
 * plus a type icon, and a download button with an optional size label. setData stores the subject,
 * sizes the cover by type and fills the texts, then calls updateDownloadState to decide whether
 * the download button is shown. On first attachment, the view subscribes to add-to-download events
 * through the application-scoped event bus. When an event carries the stored subject's id, the
 * button is rebuilt from that stored subject. The subscription needs the view's context to be an
 * AppCompatActivity.
 */
package com.transsion.banner.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.android.material.imageview.ShapeableImageView
import com.transsion.banner.R
import com.transsion.baseui.image.ImageHelper
import com.transsion.moviedetailapi.SubjectType
import com.transsion.moviedetailapi.bean.Subject
import com.galviza.downloader.widget.DownloadView
import com.galviza.flow.event.AppScopeVMlProvider
import com.galviza.flow.event.FlowEventBus
import com.galviza.flow.event.sync.event.AddToDownloadEvent
import extension.gone
import extension.visible
import format.formatFileSize
import kotlinx.coroutines.Dispatchers
import listener.OnGroupClickListener
import log.LogHub
import java.util.Calendar

class OpSubjectsView : ConstraintLayout {

    private var coverImage: ShapeableImageView? = null
    private var scoreText: AppCompatTextView? = null
    private var titleText: AppCompatTextView? = null
    private var timeText: AppCompatTextView? = null
    private var downloadView: DownloadView? = null
    private var downloadSizeText: AppCompatTextView? = null

    /**
     * This holds the last subject passed to setData, and it is null until then. Both the download
     * click and the event callback read it when they run, so they always see the most recent
     * subject.
     */
    private var subject: Subject? = null
    /**
     * This stops a second subscription when the view is detached and attached again, for example
     * when a list recycles it.
     */
    private var observingDownloads = false

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        // With attachToRoot set to true, the returned view is this layout, so the lookups below
        // search the inflated children.
        val view = LayoutInflater.from(context).inflate(R.layout.view_subjects_op, this, true)
        coverImage = view.findViewById(R.id.iv_cover)
        scoreText = view.findViewById(R.id.tv_score)
        titleText = view.findViewById(R.id.tv_title)
        timeText = view.findViewById(R.id.tv_time)
        downloadView = view.findViewById(R.id.ll_download)
        downloadSizeText = view.findViewById(R.id.tv_download_size)
    }

    /**
     * Maps a subject type value to a white icon. A null type, MOVIE, or any other unlisted value
     * falls back to the movie icon.
     */
    fun getTypeIcon(subjectType: Int?): Int {
        return when (subjectType) {
            SubjectType.AUDIO.value -> {
                com.transsion.baseui.R.mipmap.home_ic_audio_white_40
            }
            SubjectType.TV.value -> {
                com.transsion.baseui.R.mipmap.home_ic_tv_white_40
            }
            SubjectType.SHORT_TV.value -> {
                com.transsion.baseui.R.mipmap.home_ic_short_tv_white_40
            }
            else -> {
                com.transsion.baseui.R.mipmap.home_ic_movie_white_40
            }
        }
    }

    /**
     * Short TV always shows the button and never calls setShowType. Other types show it only when
     * hasResource is exactly true, and a null counts as false. In that case the button is bound to
     * the subject id, the resource id and the series flag.
     */
    fun updateDownloadState(subject: Subject) {
        if (subject.subjectType != SubjectType.SHORT_TV.value) {
            if (subject.hasResource == true) {
                downloadView?.visible()
                downloadView?.setShowType(
                    subject.subjectId,
                    subject.resourceDetector?.resourceId,
                    subject.isSeries
                )
            } else {
                downloadView?.gone()
            }
        } else {
            downloadView?.visible()
        }
    }

    fun setData(
        subject: Subject
    ) {
        this.subject = subject
        coverImage?.let {
            // Audio covers get a square 54x54 dp frame, and every other type gets a 54x72 dp
            // portrait frame.
            if (subject.subjectType == SubjectType.AUDIO.value) {
                it.layoutParams = (it.layoutParams as ConstraintLayout.LayoutParams).apply {
                    width = SizeUtils.dp2px(54.0f)
                    height = SizeUtils.dp2px(54.0f)
                }
            } else {
                it.layoutParams = (it.layoutParams as ConstraintLayout.LayoutParams).apply {
                    width = SizeUtils.dp2px(54.0f)
                    height = SizeUtils.dp2px(72.0f)
                }
            }
            // The image is requested at 54x72 dp for every type, square audio covers included. A
            // missing cover url is passed as an empty string.
            ImageHelper.loadImage(
                it.context,
                it,
                subject.cover?.url ?: "",
                SizeUtils.dp2px(54.0f),
                SizeUtils.dp2px(72.0f)
            )
        }
        scoreText?.text = subject.imdbRate
        titleText?.text = subject.title
        // Audio titles are limited to one line, and all other types to two.
        titleText?.maxLines = if (subject.subjectType == SubjectType.AUDIO.value) {
            1
        } else {
            2
        }

        // The date is parsed with the pattern yyyy-MM-dd, so "2021-07-15" gives the year 2021.
        val time = TimeUtils.string2Date(subject.releaseDate, "yyyy-MM-dd")
        val calendar = Calendar.getInstance()
        if (time != null) calendar.time = time

        timeText?.also {
            val sb = SpannableStringBuilder()
            // A missing or unparsable date shows no year.
            if (time != null) sb.append(calendar.get(Calendar.YEAR).toString())
            // Genres are split on commas. For example, year 2021, genre "Action,Drama" and country
            // "US" give the text "2021 · Action · Drama · US".
            RegexUtils.getSplits(subject.genre, ",")?.forEach { key ->
                sb.append(" · ").append(key)
            }
            if (!TextUtils.isEmpty(subject.countryName)) {
                sb.append(" · ").append(subject.countryName)
            }
            it.text = sb.toString()
            val icon = getTypeIcon(subject.subjectType)
            // The type icon is tinted with the white_40 color and placed on the start side of the
            // text.
            val drawable = ContextCompat.getDrawable(it.context, icon)
            drawable?.setTint(
                ContextCompat.getColor(
                    it.context,
                    com.tn.lib.widget.R.color.white_40
                )
            )
            it.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
        }
        updateDownloadState(subject)
        // The size label is hidden first, so a reused view whose new subject has no totalSize does
        // not keep the old size.
        downloadSizeText?.gone()
        subject.resourceDetector?.totalSize?.let {totalSize ->
            totalSize.toLong()
            downloadSizeText?.visible()
            // The label is shown only when totalSize is non-null, and the value is formatted as a
            // file size.
            downloadSizeText?.text = (subject.resourceDetector?.totalSize?.toLong()
                ?: 0L).formatFileSize(1)
        }
    }

    /**
     * Only the download button gets this listener; the row's own click is set by its owner. The
     * listener receives the clicked view, a null group and the current subject.
     */
    fun setOnClickSubjectListener(onClickListener: OnGroupClickListener) {
        downloadView?.setOnClickListener {
            onClickListener.onClick(
                it,
                null,
                subject
            )
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Observation starts on the first attach and lasts as long as the activity.
        if (!observingDownloads) {
            observingDownloads = true
            observeAddToDownload()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    // Refreshes the download button when the shown subject is added to downloads
    private fun observeAddToDownload() {
        // The cast throws if the context is not an AppCompatActivity. The observation is tied to
        // that activity's lifecycle.
        val activity = context as AppCompatActivity
        val flowEventViewModel = AppScopeVMlProvider.getApplicationScopeViewModel(FlowEventBus::class.java)
        // Events are keyed by the AddToDownloadEvent class name, delivered while the activity is
        // at least CREATED, and run on Main.immediate.
        flowEventViewModel.observeEvent(
            activity,
            AddToDownloadEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { event: AddToDownloadEvent ->
            try {
                // TextUtils.equals also matches two null ids, but in that case the subject?.let
                // below does nothing.
                if (TextUtils.equals(event.subjectId, subject?.subjectId)) {
                    subject?.let {
                        updateDownloadState(it)
                    }
                }
            } catch (e: Exception) {
                // A failure during the refresh is logged rather than rethrown, so the callback
                // does not propagate the exception.
                LogHub.log(" callback change data fail")
            }
        }
    }
}
