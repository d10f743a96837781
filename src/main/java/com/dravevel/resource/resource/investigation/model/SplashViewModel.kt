/*
 * An empty view model: it gives the splash binding's vm its type and holds no state.
 */
package com.dravevel.resource.resource.investigation.model

import androidx.lifecycle.ViewModel

class SplashViewModel : ViewModel()
