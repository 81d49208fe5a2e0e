/*
 * Runs three of the library's utilities once each and prints the results: IDs from a hexadecimal
 * pattern, a list thinned by a blacklist filter, and a 16/9 ratio scaled to a height.
 */
import org.drasanor.bisquid.collection.SynchronizedArrayList;
import org.drasanor.bisquid.util.AspectRatio;
import org.drasanor.bisquid.util.Filters;
import org.drasanor.bisquid.util.IDGenerator;

public class Example {
	public static void main(String[] args) {
		IDGenerator ids = new IDGenerator("ID-####", IDGenerator.HEXADECIMAL);
		System.out.println(ids.getAndNext() + " " + ids.getAndNext() + " " + ids.get(255));

		SynchronizedArrayList<String> list = new SynchronizedArrayList<String>("a", "b", "c");
		// Only "b" is refused, so the loop prints "a" and then "c".
		list.applyFilter(Filters.createBlacklist("b"));
		for (String item : list)
			System.out.println(item);

		System.out.println(new AspectRatio(16, 9) + " at 1080 lines is " + new AspectRatio(16, 9).calculateHorizontal(1080) + " wide");
	}
}
