// Stand-in: the shared layout value BooleanStateSetter reads (and leaves unused) through
// AssistantScreens.layoutConfig; its library type did not survive R8, only the read.
package layout

class LayoutConfig
