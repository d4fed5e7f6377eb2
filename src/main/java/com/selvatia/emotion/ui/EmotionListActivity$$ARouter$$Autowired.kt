/*
 * Copies the params String extra of an EmotionListActivity's intent into its emotionId field.
 */
package com.selvatia.emotion.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `EmotionListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as EmotionListActivity
        // Null when the extra is missing; the route's single extra arrives under a different field
        // name.
        substitute.emotionId = substitute.intent.getStringExtra("params")
    }
}
