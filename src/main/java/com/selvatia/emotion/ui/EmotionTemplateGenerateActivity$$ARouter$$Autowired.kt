/*
 * Gives an EmotionTemplateGenerateActivity its params from the String extra that the
 * /emotion/template/detail route declares.
 */
package com.selvatia.emotion.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `EmotionTemplateGenerateActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as EmotionTemplateGenerateActivity
        // A missing extra leaves params null.
        substitute.params = substitute.intent.getStringExtra("params")
    }
}
