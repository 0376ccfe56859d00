package so.plotline.insights.JsonPatch.gson;

import java.lang.reflect.Type;

import core.JsonPointer;
import o.and;
import o.copyOfRange;
import o.createNodesFromPathData;
import o.xor;

public class JsonPointerSerializer implements xor
{

	public and toPointer(JsonPointer pointer)
	{
		return new copyOfRange(pointer.toString());
	}

	@Override
	public and serialize(Object t, Type type, createNodesFromPathData jsc)
	{
		return toPointer((JsonPointer) t);
	}

}
