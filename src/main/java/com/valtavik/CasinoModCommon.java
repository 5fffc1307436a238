package com.valtavik;

public class CasinoModCommon {
    // No common (server-side) registrations needed for this mod
}
