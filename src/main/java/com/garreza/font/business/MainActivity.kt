/*
 * Hosts three tabs (fonts, emoji, me) switched by a RadioGroup. Each radio button id maps to one
 * fragment in a SparseArray. selectTab adds the chosen fragment if needed and shows it, then hides
 * the other added ones, all in one transaction. getLayoutId must set binding before initView uses
 * it. initViews must fill fragments and fragmentManager before any tab change reaches selectTab.
 */
package com.garreza.font.business

import android.os.Bundle
import android.util.SparseArray
import android.widget.RadioGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.garreza.font.R
import com.garreza.font.business.fragment.EmojiFragment
import com.garreza.font.business.fragment.FontsFragment
import com.selvatia.common.base.BaseFontActivity
import com.selvatia.mine.ui.MeFragment
import unnamed.ActivityMainBinding
import unnamed.FragmentFactory

class MainActivity : BaseFontActivity(), RadioGroup.OnCheckedChangeListener {
    override fun initData(bundle: Bundle?) {

    }

    private lateinit var binding: ActivityMainBinding
    private lateinit var fragments: SparseArray<Fragment>
    private lateinit var fragmentManager: FragmentManager
    override fun getLayoutId(): Int {
        // Sets the content view directly through DataBindingUtil so binding is ready; the returned
        // id is 0.
        binding = DataBindingUtil.setContentView(this, R.layout.app_activity_main)
        return 0
    }

    override fun initView() {
        binding.tabGroup.setOnCheckedChangeListener(this)
    }

    override fun initViews() {
        fragments = SparseArray()
        fragmentManager = supportFragmentManager
        // Looks up by class-name tag, the same tag selectTab uses when adding. After the activity
        // is recreated, this reuses the restored instances instead of stacking duplicates.
        var home = fragmentManager.findFragmentByTag(FontsFragment::class.java.name) as FontsFragment?
        var emoji = fragmentManager.findFragmentByTag(EmojiFragment::class.java.name) as EmojiFragment?
        var me = fragmentManager.findFragmentByTag(MeFragment::class.java.name) as MeFragment?
        if (null == home) home = FragmentFactory.create(FontsFragment::class.java)!! as FontsFragment
        if (null == emoji) emoji = FragmentFactory.create(EmojiFragment::class.java)!! as EmojiFragment
        if (null == me) me = FragmentFactory.create(MeFragment::class.java)!! as MeFragment
        fragments.put(R.id.main_home_rb, home)
        fragments.put(R.id.main_pic_rb, emoji)
        fragments.put(R.id.main_me_rb, me)
        // The fonts tab is shown first.
        selectTab(R.id.main_home_rb)
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Any other checked id is ignored and leaves the current tab shown.
        when (checkedId) {
            R.id.main_home_rb -> selectTab(R.id.main_home_rb)
            R.id.main_pic_rb -> selectTab(R.id.main_pic_rb)
            R.id.main_me_rb -> selectTab(R.id.main_me_rb)
        }
    }

    private fun selectTab(currentTabId: Int) {
        val transaction = fragmentManager.beginTransaction()
        // A fragment may be unadded while the manager still holds one under the same tag; in that
        // case nothing is added.
        if (!fragments[currentTabId].isAdded) {
            fragmentManager.findFragmentByTag(fragments[currentTabId].javaClass.name) ?: transaction.add(
                R.id.main_content,
                fragments[currentTabId],
                fragments[currentTabId].javaClass.name
            )
        }
        transaction.show(fragments[currentTabId])
        val count: Int = fragments.size()
        // Every fragment other than the selected one is hidden, so only one tab is visible after
        // commit.
        for (i in 0 until count) {
            val tabId: Int = fragments.keyAt(i)
            if (tabId != currentTabId) {
                val fragment: Fragment = fragments.get(tabId)
                // Fragments never added need no hide.
                if (fragment.isAdded) transaction.hide(fragment)
            }
        }
        transaction.commit()
    }
}
