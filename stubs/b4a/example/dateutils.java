// Stand-in for the B4X DateUtils library module: the project only declares fields of this type.
package b4a.example;

public class dateutils {
}
