/*
 * Sets the activity's Compose content to the shared SurfaceContent composable inside a Material
 * theme, after the base class's onCreate has run.
 */
package com.milador.android.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import app.ui.compose.HiltActivityBase
import app.ui.compose.SurfaceContent

/**
 * The app's only screen; its TestViewModel comes from the Hilt view-model factory of
 * [HiltActivityBase].
 */
class MainActivity : HiltActivityBase() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { MaterialTheme { SurfaceContent.instance.invoke() } }
    }
}
