/*
 * Builds a vertical stack of banner rows: one OpGroupsView per group, or one OpSubjectsView per
 * subject. Each setter appends rows without removing existing children. Every row gets a 16 dp top
 * margin, plus a 16 dp end margin when isShowDivide is true. A row click navigates to a group
 * room, a subject detail page or a download sheet, and reports the click through TrendingTracker.
 * The shared OnGroupClickListener is handed to each row through that row's own setter.
 */
package com.transsion.banner.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.transsion.moviedetailapi.OpsItemType
import com.transsion.moviedetailapi.SubjectType
import com.transsion.moviedetailapi.bean.Group
import com.transsion.moviedetailapi.bean.Subject
import com.galviza.downloader.DownloadManagerApi
import listener.OnGroupClickListener
import tracker.TrendingTracker

class OpView : LinearLayoutCompat {

    /**
     * This is read when a row is clicked, not when it is built, so setting it later still changes
     * the reports from existing rows.
     */
    var pageName: String? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        orientation = VERTICAL
    }

    fun setGroupsData(
        groups: List<Group>,
        onClickListener: OnGroupClickListener,
        isShowDivide: Boolean
    ) {
        groups.forEach {group ->
            val view = OpGroupsView(context).apply {
                layoutParams = LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = SizeUtils.dp2px(16.0f)
                    // The end margin applies only when a divider is shown; otherwise rows span the
                    // full width with only the top gap.
                    if (isShowDivide) {
                        marginEnd = SizeUtils.dp2px(16.0f)
                    }
                }
                setData(group)
                setOnClickListener {
                    navigateToGroup(group)
                    // A group click reports the GROUPS item type with the group id and hasJoin,
                    // and leaves the subject fields null.
                    TrendingTracker.reportClick(
                        pageName,
                        "opt",
                        OpsItemType.GROUPS.value,
                        null,
                        group.groupId,
                        null,
                        null,
                        group.hasJoin,
                    )
                }
                setOnClickGroupListener(onClickListener)
            }
            addView(view)
        }
    }

    fun setSubjectsData(
        subjectItems: List<Subject>,
        onClickListener: OnGroupClickListener,
        isShowDivide: Boolean
    ) {
        subjectItems.forEach { subject ->
            val view = OpSubjectsView(context).apply {
                layoutParams = LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = SizeUtils.dp2px(16.0f)
                    if (isShowDivide) {
                        marginEnd = SizeUtils.dp2px(16.0f)
                    }
                }
                setData(subject)
                setOnClickListener {
                    openSubject(subject)
                    // Audio subjects report SUBJECTS_AUDIO. Every other type, short TV included,
                    // reports SUBJECTS_MOVIE.
                    val trackId = if (subject.subjectType == SubjectType.AUDIO.value) {
                        OpsItemType.SUBJECTS_AUDIO.value
                    } else {
                        OpsItemType.SUBJECTS_MOVIE.value
                    }
                    // A subject click reports the subject id and hasResource, and leaves the group
                    // fields null.
                    TrendingTracker.reportClick(
                        pageName,
                        "opt",
                        trackId,
                        subject.subjectId,
                        null,
                        null,
                        subject.hasResource,
                        null,
                    )
                }
                // This listener goes to the row's download button, while the click set above
                // belongs to the whole row.
                setOnClickSubjectListener(onClickListener)
            }
            addView(view)
        }
    }

    /**
     * Routes through ARouter to /room/detail, passing the group id under the key "id".
     */
    fun navigateToGroup(group: Group) {
        ARouter.getInstance()
            .build("/room/detail")
            .withString("id", group.groupId)
            .navigation()
    }

    fun openSubject(subject: Subject) {
        // Short TV opens the download sheet instead of a detail page. This needs the context to be
        // a FragmentActivity, or the cast throws.
        if (subject.subjectType == SubjectType.SHORT_TV.value) {
            val manageApi = DownloadManagerApi.getInstance()
            manageApi.showDownload(
                context as FragmentActivity,
                pageName,
                "",
                subject.ops,
                "download_subject",
                false,
                subject
            )
        } else {
            // A null subject type is sent as MOVIE. The module name is always opt_banner, and the
            // subject id and ops value are passed along.
            ARouter.getInstance()
                .build("/movie/detail")
                .withInt(
                    "subject_type", subject.subjectType ?: SubjectType.MOVIE.value
                )
                .withString("module_name", "opt_banner")
                .withString("id", subject.subjectId)
                .withString('o' + "ps", subject.ops)
                .navigation()
        }
    }
}
