/*
 * Converts stored group records into GroupBean UI models and merges a stored list with a fresh one
 * by groupId. toGroupBeans copies fields one by one and turns the numeric counts into strings.
 * mergeGroups keys both lists into an insertion-ordered map, so each groupId appears once and
 * record entries win.
 */
package group

import com.blankj.utilcode.util.CollectionUtils
import com.transsion.baselib.db.room.RoomItemBean
import com.transsion.publish.api.GroupBean

class GroupConverter {
    companion object {
        /**
         * 将数据库实体转换为UI数据模型
         * @param records 数据库实体集合
         * @return UI数据模型集合
         */
        fun toGroupBeans(records: List<RoomItemBean>): List<GroupBean> {
            val groupBeans: MutableList<GroupBean> = ArrayList()
            if (records.isEmpty()) {
                // 如果没有数据则返回空
                return groupBeans
            }

            for (bean in records) {
                val groupBean = GroupBean()
                groupBean.name = bean.name
                groupBean.avatar = bean.avatar
                groupBean.groupId = bean.groupId
                groupBean.des = bean.description // 数据库中是description，UI模型中是des
                // Counts become text, so a newPostCount of 7 is stored as "7".
                groupBean.newPostCount = bean.newPostCount.toString()
                groupBean.userCount = bean.userCount.toString()
                groupBean.postCount = bean.postCount.toString()

                groupBeans.add(groupBean)
            }
            return groupBeans
        }

        /**
         * 合并两个列表，并按groupId去重
         */
        fun mergeGroups(
            record: MutableList<GroupBean>,
            data: MutableList<GroupBean>
        ): MutableList<GroupBean> {
            // The incoming list is returned as is, not copied, so later changes to the result also
            // change data.
            if (record.isEmpty()) {
                // 如果record为空则直接返回data
                return data
            }

            val list: MutableList<GroupBean> = ArrayList<GroupBean>()
            // LinkedHashMap keeps first-insertion order: record ids come first, then ids found
            // only in data. A null groupId becomes the same key as an empty one, so beans without
            // an id collapse into one entry.
            val groupIds: MutableMap<String, GroupBean> =
                LinkedHashMap<String, GroupBean>()
            // If either list is empty, nothing is added and an empty list is
            // returned.
            if (CollectionUtils.isNotEmpty(record) && CollectionUtils.isNotEmpty(data)) {
                for (bean in record) {
                    groupIds[bean.groupId ?: ""] = bean
                }
                for (bean in record) {
                    groupIds[bean.groupId ?: ""] = bean
                }

                for (bean in data) {
                    val id = bean.groupId ?: ""

                    // Example: record [A1, B1] and data [B2, C2] give [A1, B1, C2]; B2 is dropped
                    // because B is already present.
                    if (groupIds.containsKey(id)) {
                        // 如果record中已存在该groupId，则保留record中的数据
                        val origin: GroupBean? = groupIds.get(id)
                        origin?.let { groupIds[bean.groupId ?: ""] = it }
                    } else {
                        groupIds[id] = bean
                    }
                }
            }
            list.addAll(groupIds.values)
            return list
        }
    }
}
