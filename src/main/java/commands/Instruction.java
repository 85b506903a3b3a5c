package commands;

import graphics.RenderContext;

/**
 * A render instruction and the context it draws in.
 */
public class Instruction {

	public RenderContext context;

	public Instruction(RenderContext context) {
		this.context = context;
	}
}
