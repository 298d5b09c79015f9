package com.syviren;

/**
 * The Starter module. The pages declare it as a field type only; it holds no process globals of
 * its own (they live in main) and nothing calls its members.
 */
public class starter {
}
