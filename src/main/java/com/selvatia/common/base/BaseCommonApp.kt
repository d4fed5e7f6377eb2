package com.selvatia.common.base

import com.selvatia.art.base.BaseApp

/**
 * Application base class that inherits everything from BaseApp and adds no members.
 */
open class BaseCommonApp : BaseApp()
