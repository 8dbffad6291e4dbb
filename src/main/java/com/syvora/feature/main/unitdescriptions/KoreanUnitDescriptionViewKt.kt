package com.syvora.feature.main.unitdescriptions
