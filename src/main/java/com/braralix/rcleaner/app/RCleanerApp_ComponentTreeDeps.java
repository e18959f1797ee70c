/*
 * Declares an empty final class with no fields, methods or state.
 */
package com.braralix.rcleaner.app;

public final class RCleanerApp_ComponentTreeDeps {
}
