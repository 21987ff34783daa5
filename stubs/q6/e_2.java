// Stand-in: kotlin.Function (the common type of all function types) under its obfuscated name;
// the d7 function stand-ins extend it, so a field of this type holds any of them.
package q6;

public interface e_2<R> extends kotlin.Function<R> {
}
