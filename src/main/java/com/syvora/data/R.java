package com.syvora.data;

public final class R { private R() {} }
