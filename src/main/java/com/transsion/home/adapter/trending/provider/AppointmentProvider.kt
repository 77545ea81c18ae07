/*
 * Shows trending-list items of the APPOINTMENT_LIST view type by handing holder creation and
 * binding to an AppointmentDelegate. The constructor's click callback goes straight to the
 * delegate, and that callback receives a function that takes a Boolean result.
 */
package com.transsion.home.adapter.trending.provider

import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.transsion.moviedetailapi.bean.PostItemType
import com.transsion.moviedetailapi.bean.Subject
import app.home.operate.AppointmentDelegate

internal class AppointmentProvider(onAppointmentCLick: (handleSuccess: (Boolean) -> Unit) -> Unit) :
    BaseTrendingProvider<Subject>() {

    val appointmentDelegate = AppointmentDelegate(onAppointmentCLick, 1)

    override val layoutId: Int
        get() = appointmentDelegate.layoutId

    override val itemViewType: Int
        get() = PostItemType.APPOINTMENT_LIST.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The context is set on every holder creation, before the delegate builds the holder, so
        // the delegate uses the provider's current context.
        appointmentDelegate.context = context
        return appointmentDelegate.onCreateViewHolder(parent, viewType)
    }


    override fun convert(helper: BaseViewHolder, item: Subject) {
        // Items with no opsItemBean are not bound, so a recycled holder keeps its earlier content.
        item.opsItemBean?.let {
            appointmentDelegate.convert(helper, it)
        }
    }
}
