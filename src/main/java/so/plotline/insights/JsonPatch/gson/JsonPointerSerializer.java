/*
 * Gson serializer that writes a JsonPointer as a JSON string of its toString form; JsonPatchList
 * registers it for JsonPointer.
 */
package so.plotline.insights.JsonPatch.gson;

import java.lang.reflect.Type;

import core.JsonPointer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

public class JsonPointerSerializer implements JsonSerializer<Object>
{

	public JsonElement toPointer(JsonPointer pointer)
	{
		return new JsonPrimitive(pointer.toString());
	}

	@Override
	public JsonElement serialize(Object t, Type type, JsonSerializationContext jsc)
	{
		// Register this only for JsonPointer, because the cast throws for any other type.
		return toPointer((JsonPointer) t);
	}

}
