/*
 * Opens search screens through ARouter paths, passing a type code and extras. The keyword route
 * leaves out FLAG_ACTIVITY_NEW_TASK, which the other two routes add. It therefore needs an
 * Activity context.
 */
package group

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import search.SearchNavigator

class GroupSearchNavigator : SearchNavigator {
    override fun openSearchManager(context: Context) {
        ARouter.getInstance().build("/search/activity/search_manager")
            .withInt("type", 1).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation(context)
    }

    override fun openSearchKeyword(keyword: String, context: Context) {
        ARouter.getInstance().build("/search/activity/search_manager").withInt("type", 3)
            .withString("hot_search_word", keyword).navigation(context)
    }

    override fun openGroupRecommend(groupId: String, sourceType: Int, context: Context) {
        ARouter.getInstance().build("/search/activity/group_recommend").withString("groupId", groupId)
            .withInt("sourceType", sourceType).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation(context)
    }
}
