/*
 * Holds OpenGL description strings in one shared instance and formats them into a multi-line
 * report. Each space-separated extension goes on its own line. All strings start empty, except the
 * GPU name, which starts as a fixed placeholder.
 */
package app.state;

import collection.ObjectList;

import logging.AppLog;

import text.TextBuffer;

/**
 * OpenGL information about the device.
 */
public final class GlInfo {

	public static final GlInfo INSTANCE = new GlInfo();

	public boolean initialized;

	public String version, renderer, vendor, extensions, accelerated, gpuName;

	public final String toString(){
		final TextBuffer os = new TextBuffer(2);
		os.append("GL_VERSION: ");
		os.append(version);
		os.append(" GL_RENDERER: ");
		os.append(renderer);
		os.append(" GL_VENDOR: ");
		os.append(vendor);
		os.append("\n");
		os.append(" Is Accelerated: ");
		os.append(accelerated);
		os.append(" VBO Support: ");
		os.appendBoolean(false);
		os.append("\n");
		os.append(" GL_EXTENSIONS: ");

		//Split the extensions on spaces and list one per line
		try {
			final ObjectList list = new ObjectList();
			int end;
			// Each pass takes the text from start up to the next space. A remainder with no space
			// is added last. "a b" gives "a" and "b", "a  b" also gives an empty entry, and empty
			// text gives none.
			for(int start = 0; start < extensions.length(); start = end + 1) {
				end = extensions.indexOf(" ", start);
				if(end == -1) {
					list.add(extensions.substring(start, extensions.length()));
					break;
				}
				list.add(extensions.substring(start, end));
			}
			for(int i = 0; i < list.size; i++) {
				os.append("\n");
				os.appendValue(list.items[i]);
			}
		}catch(final Exception e) {
			// An exception here, such as a null extensions string, is only logged. The report then
			// returns without the list.
			AppLog.error("Exception", this, "toString", e);
		}
		return os.toString();

	}

	public GlInfo() {
		version = "";
		renderer = "";
		vendor = "";
		extensions = "";
		accelerated = "";
		gpuName = "Unk";
	}
}
