// Stand-in for FML's class.
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
	private final List<Object[]> listeners = new ArrayList<Object[]>();

	public void register(Object target) {
		for (Method m : target.getClass().getMethods())
			if (m.isAnnotationPresent(SubscribeEvent.class)) listeners.add(new Object[] { target, m });
	}

	/**
	 * Calls every matching listener in registration order, even after a cancel; FML's bus sorts
	 * listeners by priority.
	 */
	public boolean post(Event event) {
		for (Object[] l : listeners) {
			Method m = (Method) l[1];
			if (m.getParameterTypes()[0].isInstance(event)) try {
				m.invoke(l[0], event);
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException(e);
			}
		}
		return event.isCanceled();
	}
}
