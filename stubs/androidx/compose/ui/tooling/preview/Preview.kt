// Stand-in for androidx.compose.ui:ui-tooling-preview (not served): the @Preview marker the IDE
// reads to render composables; it has no effect at run time, like the original.
package androidx.compose.ui.tooling.preview

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.ANNOTATION_CLASS)
annotation class Preview(
    val showBackground: Boolean = false,
    val backgroundColor: Long = 0,
    val showSystemUi: Boolean = false
)
