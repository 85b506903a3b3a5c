/*
 * Groups three byte counters, with two shared static sets, and prints their byte counts as one
 * labelled line.
 */
package metrics;

import strings.StringMaker;
import util.StringMakerFactory;

public final class CounterSet {

	public static CounterSet primary = new CounterSet();
	public static CounterSet secondary = new CounterSet();

	public ByteCounter yCounter = new ByteCounter();
	public ByteCounter pCounter = new ByteCounter();
	public ByteCounter rCounter = new ByteCounter();

    @Override
    public final String toString()
    {
        // Builds "Y: n P: n R: n" from each counter's byte count, for example "Y: 0 P: 0 R: 0" for
        // a new set.
        StringMaker stringConstructor = StringMakerFactory.create(2, "Y: ");
        stringConstructor.append(this.yCounter.toString());
        stringConstructor.append(" P: ");
        stringConstructor.append(this.pCounter.toString());
        stringConstructor.append(" R: ");
        stringConstructor.append(this.rCounter.toString());

        return stringConstructor.toString();
    }

	public CounterSet()
	{
		this.yCounter.set(0);
		this.pCounter.set(0);
		this.rCounter.set(0);
	}

}
