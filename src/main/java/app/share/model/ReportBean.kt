/*
 * A report option's display name with its mutable selection state.
 */
package app.share.model

data class ReportBean(val reportName: String, var isChecked: Boolean)
