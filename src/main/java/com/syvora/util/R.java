package com.syvora.util;

public final class R {
    private R() {}
}
